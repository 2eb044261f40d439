/*
 * Checks what a first launch shows before any spin: 250 credits, a bet of 1 and three children in
 * the slot layout, one per wheel.
 */
package com.valneria.masterslot.gamewin;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void firstLaunchShows250CreditsBetOneAndThreeWheels() throws Exception {
        MainActivity activity = Game.launch().get();
        assertEquals("250", Game.text(activity, R.id.txt_credits));
        assertEquals("1", Game.text(activity, R.id.txt_bet));
        assertEquals(3, ((ViewGroup) activity.findViewById(R.id.layout_slot)).getChildCount());
    }
}
