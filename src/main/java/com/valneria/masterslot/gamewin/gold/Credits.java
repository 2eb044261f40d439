package com.valneria.masterslot.gamewin.gold;

import android.content.Context;

import com.valneria.masterslot.gamewin.utils.Session;

public class Credits {

    public Credits(Context pContext) {
    }

    /**
     * Takes the bet from the credits, never going below 0, and returns the new total as text.
     */
    public String reduceCredits() {
        int credits = Math.max(0, Session.getCredits() - Session.getBet());
        Session.setCredits(credits);
        return credits + "";
    }
}
