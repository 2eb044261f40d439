/*
 * Drives full spins through MainActivity's buttons and checks credits, winnings, bet cycling, the
 * win count with its sound, and the no-credit toast. spinUntilWin checks each spin's credits
 * against the wheels' own result before a test looks at the screen.
 */
package com.valneria.masterslot.gamewin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.media.MediaPlayer;

import com.valneria.masterslot.gamewin.gold.GoldType;
import com.valneria.masterslot.gamewin.gold.Winnings;
import com.valneria.masterslot.gamewin.utils.Session;

import kankan.wheel.widget.WheelView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SlotGameTest {
    // Payout for bets 1, 2 and 3, in GoldType's order
    static final int[][] PAYOUTS = {{300, 1000, 5000}, {100, 200, 300}, {60, 120, 180}, {40, 80, 120},
            {20, 40, 60}, {10, 20, 30}, {5, 10, 15}};

    // Spins until a result pays, checking that each spin takes the bet and pays the wheels' result
    static void spinUntilWin(MainActivity activity, int button, int multiplier) {
        // Allows up to 50 spins; each one must change the credits by exactly minus the bet plus
        // the table payout for what the wheels show.
        for (int spin = 0; spin < 50; spin++) {
            int credits = Session.getCredits();
            Game.result(activity, button);
            // Looks up the wheels by ids 1, 2 and 3 and judges them with the same getGold the game
            // uses.
            GoldType gold = new Winnings(activity).getGold(item(activity, 1), item(activity, 2), item(activity, 3));
            // For example, RED_7 at bet 3 with multiplier 1 pays 180, so 250 credits become 250 −
            // 3 + 180 = 427.
            int payout = gold == null ? 0 : PAYOUTS[gold.ordinal()][Session.getBet() - 1] * multiplier;
            assertEquals(credits - Session.getBet() + payout, Session.getCredits());
            if (gold != null) {
                assertEquals(payout, Session.getWinnings());
                return;
            }
        }
        fail("no win in 50 spins");
    }

    static int item(MainActivity activity, int wheel) {
        return ((WheelView) activity.findViewById(wheel)).getCurrentItem();
    }

    // Past the video offer, which VideoOfferTest covers
    static MainActivity launchPastOffer() throws Exception {
        MainActivity activity = Game.launch().get();
        // Set after launch, because launch resets the count to 0.
        MainActivity.resultCount = 6;
        return activity;
    }

    @Test
    public void betOneCyclesTheBet() throws Exception {
        MainActivity activity = launchPastOffer();
        for (String bet : new String[] {"2", "3", "1"}) {
            // BET ONE steps the bet from 1 to 2 to 3 and wraps back to 1.
            Game.press(activity, R.id.btn_betone);
            assertEquals(bet, Game.text(activity, R.id.txt_bet));
        }
    }

    @Test
    public void spinPaysTheTableAndATapShowsTheTotals() throws Exception {
        MainActivity activity = launchPastOffer();
        spinUntilWin(activity, R.id.btn_spin, 1);
        Game.tap(activity);
        // After the tap, the views show Session's final totals instead of a partial count.
        assertEquals(Session.getWinnings() + "", Game.text(activity, R.id.txt_winnings));
        assertEquals(Session.getCredits() + "", Game.text(activity, R.id.txt_credits));
    }

    @Test
    public void betMaxBetsThreeAndSpinsAndAPressDuringTheCountShowsTheTotals() throws Exception {
        MainActivity activity = launchPastOffer();
        spinUntilWin(activity, R.id.btn_betmax, 1);
        assertEquals(3, Session.getBet());
        List<MediaPlayer> sounds = Game.sounds(activity);
        // A press during the count only ends it: the bet stays 3 and the winnings show in full.
        Game.press(activity, R.id.btn_betone);
        // Every sound player held before the press is either still in use or has been released.
        assertTrue(sounds.stream().allMatch(sound -> Game.sounds(activity).contains(sound) || Game.released(sound)));
        assertEquals("3", Game.text(activity, R.id.txt_bet));
        assertEquals(Session.getWinnings() + "", Game.text(activity, R.id.txt_winnings));
    }

    @Test
    public void theCountEndsOnTheTotalsAndPausesTheSound() throws Exception {
        MainActivity activity = launchPastOffer();
        spinUntilWin(activity, R.id.btn_spin, 1);
        // Each count posts 40 steps 25 ms apart, about 1 second, so waiting up to 100 rounds of 20
        // ms (2 seconds) covers both counts finishing.
        for (int i = 0; i < 100 && !(Game.text(activity, R.id.txt_winnings) + Game.text(activity, R.id.txt_credits))
                .equals(Session.getWinnings() + "" + Session.getCredits()); i++) {
            Thread.sleep(20);
            Game.idle(0);
        }
        assertEquals(Session.getWinnings() + "", Game.text(activity, R.id.txt_winnings));
        assertEquals(Session.getCredits() + "", Game.text(activity, R.id.txt_credits));
        // The sound has paused: BET ONE acts again
        Thread.sleep(100);
        Game.idle(0);
        // With the count over, the press changes the bet again, from 1 to 2.
        Game.press(activity, R.id.btn_betone);
        assertEquals("2", Game.text(activity, R.id.txt_bet));
    }

    @Test
    public void spinWithNoCreditsShowsAToastAndTakesNothing() throws Exception {
        MainActivity activity = launchPastOffer();
        Session.setCredits(0);
        // With 0 credits the spin is refused, so no bet is taken and the finished-spin count stays
        // at 6.
        Game.press(activity, R.id.btn_spin);
        Game.idle(3000);
        assertEquals("You have 0 credits", ShadowToast.getTextOfLatestToast());
        assertEquals(0, Session.getCredits());
        assertEquals(6, MainActivity.resultCount);
    }
}
