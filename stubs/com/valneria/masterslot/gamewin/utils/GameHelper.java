/*
 * Stand-in for Google Play Games sign-in and its leaderboard, which are not served here: a device's
 * Google account signs in, and the leaderboard is a plain dialog.
 */
package com.valneria.masterslot.gamewin.utils;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;

public class GameHelper {

    public interface GameHelperListener {
        void onSignInFailed();

        void onSignInSucceeded();
    }

    private final Activity mActivity;
    private GameHelperListener mListener;

    public GameHelper(Activity pActivity, int pClients) {
        mActivity = pActivity;
    }

    public void enableDebugLog(boolean pEnabled) {
    }

    // Signs nobody in: sign-in starts only with beginUserInitiatedSignIn
    public void setup(GameHelperListener pListener) {
        mListener = pListener;
    }

    public void setMaxAutoSignInAttempts(int pAttempts) {
    }

    // Succeeds when the device holds a Google account
    public void beginUserInitiatedSignIn() {
        if (account() == null) {
            mListener.onSignInFailed();
        } else {
            mListener.onSignInSucceeded();
        }
    }

    public void onActivityResult(int pRequest, int pResponse, Intent pData) {
    }

    public void showLeaderboard(int pScore) {
        new AlertDialog.Builder(mActivity).setTitle("Global Leaderboard")
                .setMessage(account().name + ": " + pScore).setPositiveButton("OK", null).show();
    }

    private Account account() {
        Account[] accounts = AccountManager.get(mActivity).getAccountsByType("com.google");
        return accounts.length > 0 ? accounts[0] : null;
    }
}
