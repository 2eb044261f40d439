package com.valneria.masterslot.gamewin.gold;

import android.content.Context;

import com.valneria.masterslot.gamewin.utils.Session;

/**
 * Pays a win: the payout for the current bet, times the multiplier, becomes the winnings and is
 * added to the credits.
 */
public class Item {

    public Item(Context pContext) {
    }

    public void setJackpot(int pMultiplier) {
        pay(pMultiplier, 300, 1000, 5000);
    }

    public void setBlue7(int pMultiplier) {
        pay(pMultiplier, 100, 200, 300);
    }

    public void setRed7(int pMultiplier) {
        pay(pMultiplier, 60, 120, 180);
    }

    public void setGreen7(int pMultiplier) {
        pay(pMultiplier, 40, 80, 120);
    }

    public void setAny7(int pMultiplier) {
        pay(pMultiplier, 20, 40, 60);
    }

    public void setSingleBar(int pMultiplier) {
        pay(pMultiplier, 10, 20, 30);
    }

    public void setAnyBar(int pMultiplier) {
        pay(pMultiplier, 5, 10, 15);
    }

    // One payout per bet of 1, 2 and 3
    private void pay(int pMultiplier, int... pPayouts) {
        int winnings = pPayouts[Session.getBet() - 1] * pMultiplier;
        Session.setWinnings(winnings);
        Session.setCredits(Session.getCredits() + winnings);
    }
}
