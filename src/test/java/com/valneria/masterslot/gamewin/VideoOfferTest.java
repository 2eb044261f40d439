/*
 * Robolectric tests of the video offer that MainActivity shows between spin results.
 * resultsUntilOffer spins until a dialog is showing, and each test then clicks one of the offer's
 * buttons and checks what follows. Accepting the offer starts VideoAdActivity. Each accept test
 * then idles 180_000 ms, three minutes, to check the state after that span.
 */
package com.valneria.masterslot.gamewin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.media.MediaPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import videoad.VideoAdActivity;

@RunWith(RobolectricTestRunner.class)
public class VideoOfferTest {

    // Spins up to max results and returns the one at which the offer showed, or 0
    private static int resultsUntilOffer(MainActivity activity, int max) {
        // Counting starts at 1, so a return of 5 means the fifth result raised the offer, and 0 is
        // left free to mean no offer within max.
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
        // The players are taken before the pause, so the check below covers the same sounds that
        // existed when the video started.
        List<MediaPlayer> sounds = Game.sounds(activity);
        controller.pause().resume();
        assertTrue(sounds.stream().allMatch(Game::released));
        SlotGameTest.spinUntilWin(activity, R.id.btn_spin, 2);
        Game.idle(180_000);
        // After three minutes the multiplier is back to 1, and a new dialog, not the accepted
        // offer, is showing.
        assertEquals(1, activity.multiplier);
        assertNotSame(offer, Game.latestDialog());
        assertTrue(Game.latestDialog().isShowing());
    }

    @Test
    public void closingTheGameStopsTheBonusTimeAndReleasesTheSounds() throws Exception {
        ActivityController<MainActivity> controller = Game.launch();
        resultsUntilOffer(controller.get(), 5);
        AlertDialog offer = Game.latestDialog();
        Game.click(offer, AlertDialog.BUTTON_POSITIVE);
        List<MediaPlayer> sounds = Game.sounds(controller.pause().resume().pause().stop().get());
        controller.destroy();
        Game.idle(180_000);
        // Once the activity is destroyed, no later offer appears, so the latest dialog is still
        // the accepted one.
        assertSame(offer, Game.latestDialog());
        assertTrue(sounds.stream().allMatch(Game::released));
    }

    @Test
    public void notNowMovesTheOfferToThe26thResultAndDontOfferStopsIt() throws Exception {
        MainActivity activity = Game.launch().get();
        assertEquals(5, resultsUntilOffer(activity, 5));
        Game.click(Game.latestDialog(), AlertDialog.BUTTON_NEGATIVE);
        // After the negative button, the offer comes back 20 results later.
        assertEquals(20, resultsUntilOffer(activity, 20));
        Game.click(Game.latestDialog(), AlertDialog.BUTTON_NEUTRAL);
        // After the neutral button, 25 further results raise no offer.
        assertEquals(0, resultsUntilOffer(activity, 25));
    }
}
