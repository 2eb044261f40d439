package com.valneria.masterslot.gamewin.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

import com.valneria.masterslot.gamewin.MainActivity;

/**
 * The offer of a short video that doubles payouts for three minutes.
 */
public class Dialog {
    public boolean isNotNowClick, isDontOfferClick;
    // True while the offer shows
    public static boolean isVideoDialogAvailable = false;

    public Dialog(Context pContext) {
    }

    /**
     * Shows the offer. pActivity plays the video through its loadAds callback; pSounds is told
     * when the offer closes, whatever the button.
     */
    public void watchvideo(final Activity pActivity, final Reinitsounds pSounds) {
        isVideoDialogAvailable = true;
        new AlertDialog.Builder(pActivity).setCancelable(false).setTitle("Double payouts")
                .setMessage("Watch a short video and every payout is doubled for three minutes.")
                .setPositiveButton("Watch", (dialog, which) -> {
                    MainActivity.isWatchVideoButtonPressed = true;
                    ((loadAds) pActivity).onLoadAd();
                })
                .setNegativeButton("Not now", (dialog, which) -> isNotNowClick = true)
                .setNeutralButton("Don't offer again", (dialog, which) -> isDontOfferClick = true)
                .setOnDismissListener(dialog -> {
                    isVideoDialogAvailable = false;
                    pSounds.reinitialisesound();
                }).show();
    }
}
