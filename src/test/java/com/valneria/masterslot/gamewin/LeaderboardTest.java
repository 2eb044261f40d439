/*
 * Checks the high-score button's sign-in flow through MainActivity's dialogs. With a Google
 * account, the positive button leads to a leaderboard showing the account and Session's high
 * score, and a later press opens a leaderboard directly. Without an account, no dialog follows the
 * sign-in dialog and Session stays signed out.
 */
package com.valneria.masterslot.gamewin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;

import com.valneria.masterslot.gamewin.utils.Session;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LeaderboardTest {

    private static AlertDialog pressHighScore(MainActivity activity, String title) {
        Game.press(activity, R.id.btn_highscore);
        AlertDialog dialog = Game.latestDialog();
        // Each press must open a dialog with the expected title, read through the shadow.
        assertEquals(title, shadowOf(dialog).getTitle());
        return dialog;
    }

    @Test
    public void signInShowsTheLeaderboardAndLaterPressesGoStraightToIt() throws Exception {
        Game.addGoogleAccount("ada@example.com");
        MainActivity activity = Game.launch().get();
        Session.setHighScore(777);
        Game.click(pressHighScore(activity, "Sign In"), AlertDialog.BUTTON_POSITIVE);
        AlertDialog leaderboard = Game.latestDialog();
        assertEquals("Global Leaderboard", shadowOf(leaderboard).getTitle());
        assertEquals("ada@example.com: 777", shadowOf(leaderboard).getMessage());
        // The second press builds a new leaderboard dialog, and its title shows that the sign-in
        // step is skipped.
        assertNotSame(leaderboard, pressHighScore(activity, "Global Leaderboard"));
    }

    @Test
    public void withoutAGoogleAccountSignInFailsAndNoLeaderboardShows() throws Exception {
        MainActivity activity = Game.launch().get();
        AlertDialog signIn = pressHighScore(activity, "Sign In");
        Game.click(signIn, AlertDialog.BUTTON_POSITIVE);
        // The positive click opened no further dialog.
        assertEquals(signIn, Game.latestDialog());
        assertFalse(Session.getSignedIn());
    }
}
