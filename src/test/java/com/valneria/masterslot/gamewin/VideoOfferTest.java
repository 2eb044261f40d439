package com.valneria.masterslot.gamewin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import videoad.VideoAdActivity;

@RunWith(RobolectricTestRunner.class)
public class VideoOfferTest {

    // Spins up to max results and returns the one at which the offer showed, or 0
    private static int resultsUntilOffer(MainActivity activity, int max) {
        for (int result = 1; result <= max; result++) {
            Game.result(activity, R.id.btn_spin);
            if (Game.latestDialog() != null && Game.latestDialog().isShowing()) return result;
        }
        return 0;
    }

    @Test
    public void watchingTheVideoDoublesPayoutsForThreeMinutes() throws Exception {
        ActivityController<MainActivity> controller = Game.launch();
        MainActivity activity = controller.get();
        assertEquals(5, resultsUntilOffer(activity, 5));
        AlertDialog offer = Game.latestDialog();
        Game.click(offer, AlertDialog.BUTTON_POSITIVE);
        assertEquals(VideoAdActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        controller.pause().resume();
        SlotGameTest.spinUntilWin(activity, R.id.btn_spin, 2);
        Game.idle(180_000);
        assertEquals(1, activity.multiplayer);
        assertNotSame(offer, Game.latestDialog());
        assertTrue(Game.latestDialog().isShowing());
    }

    @Test
    public void notNowMovesTheOfferToThe26thResultAndDontOfferStopsIt() throws Exception {
        MainActivity activity = Game.launch().get();
        assertEquals(5, resultsUntilOffer(activity, 5));
        Game.click(Game.latestDialog(), AlertDialog.BUTTON_NEGATIVE);
        assertEquals(20, resultsUntilOffer(activity, 20));
        Game.click(Game.latestDialog(), AlertDialog.BUTTON_NEUTRAL);
        assertEquals(0, resultsUntilOffer(activity, 25));
    }
}
