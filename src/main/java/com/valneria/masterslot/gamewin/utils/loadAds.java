/*
 * One-method callback interface; implementers define what onLoadAd does when called.
 */
package com.valneria.masterslot.gamewin.utils;

public interface loadAds {
    void onLoadAd();
}
