/*
 * Static facade that keeps game and account values under fixed string keys through one shared
 * Utils instance: credits, bet, winnings, high score, video count, ad timer, name, id and sign-in
 * flags. init must run before any getter or setter, because every method goes through that shared
 * field. Getters return a default when a key is unset, for example high score 250 and video count
 * 5.
 */
package com.valneria.masterslot.gamewin.utils;

import android.app.Activity;
import android.widget.TextView;

public class Session {
    /**
     * Shared by every method and null until init runs, so a call made before init throws
     * NullPointerException.
     */
    private static Utils mUtils;

    public static void init(Activity pActivity) {
        mUtils = new Utils(pActivity);
    }

    public static void setCredits(int pCredits) {
        mUtils.setPreference("credits", pCredits);
    }

    public static int getCredits() {
        return mUtils.getPreference("credits", 0);
    }
    public static void setVideoCount(int pCount) {
        mUtils.setIntPreference("countVideo", pCount);
    }
    public static int getVideoCount() {
        return mUtils.getIntPreference("countVideo", 5);
    }
    public static void setAddTimer(long pTime) {
        mUtils.setlongPreference("addTimer", pTime);
    }
    public static long getAddTimer() {
        // Returns 0 when no timer has been stored.
        return mUtils.getlongPreference("addTimer", 0);
    }
    public static void setWinnings(int pWinnings) {
        mUtils.setPreference("winnings", pWinnings);
    }
    public static int getWinnings() {
        return mUtils.getPreference("winnings", 0);
    }
    public static void setBet(int pBet) {
        mUtils.setPreference("bet", pBet);
    }

    // An unset bet counts as a bet of 1
    public static int getBet() {
        int rStoredBet = mUtils.getPreference("bet", 0);
        // A stored 0 also maps to 1, so setBet(0) followed by getBet() returns 1.
        if(rStoredBet==0)
            rStoredBet=1;
        return rStoredBet;
    }
    public static void setHighScore(int pScore) {
        mUtils.setPreference("highScore", pScore);
    }
    public static int getHighScore() {
        return mUtils.getPreference("highScore", 250);
    }
    public static void setMax(boolean pMax) {
        mUtils.setPreference("max", pMax);
    }
    public static boolean isMax(){
        return mUtils.getPreference("max", false);
    }
    public static int getAppCount() {
        // The app count starts at 1 when it has never been stored.
        return mUtils.getPreference("count", 1);
    }

    public static void setAppCount(int pCount) {
        mUtils.setPreference("count", pCount);
    }
    public static String getName() {
        return mUtils.getPreference("name", "");
    }

    public static void setName(String pName) {
        mUtils.setPreference("name", pName);
    }
    public static String getId() {
        return mUtils.getPreference("id", "");
    }

    public static void setId(String pId) {
        mUtils.setPreference("id", pId);
    }
    // Cycles the bet through 1..3 and shows the new value
    public static void setBet(TextView txtBet){
        int valBet=getBet();
        // Trace: 1 becomes 2 and 2 becomes 3, while 3 or any larger stored value wraps back to 1.
        if(valBet>=3){
            setBet(1);
        }else{
            int val=valBet+1;
            setBet(val);
        }
        // The bet is read back through getBet after the write, so the text shows the stored value.
        txtBet.setText(""+getBet());
    }

    public static void setAgainSignIn(boolean pAgainSignIn) {
        mUtils.setbooleanPreference("AgainSignIn", pAgainSignIn);
    }
    public static boolean getAgainSignIn() {
        // Defaults to true, while the isSignedIn key below defaults to false.
        return mUtils.getbooleanPreference("AgainSignIn",true);
    }
    public static boolean getSignedIn(){
        return mUtils.getbooleanPreference("isSignedIn", false);
    }
    public static void setSignedIn(boolean pSignIn){
         mUtils.setbooleanPreference("isSignedIn",pSignIn);
    }

}
