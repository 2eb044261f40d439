/*
 * One-method callback interface; implementers define what reinitialisesound does when called.
 */
package com.valneria.masterslot.gamewin.utils;

public interface Reinitsounds {
    void reinitialisesound();
}
