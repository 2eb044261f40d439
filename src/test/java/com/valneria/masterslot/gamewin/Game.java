/*
 * Shared helpers for the Robolectric tests and the launcher. They start a local players server
 * reached through HTTP proxy system properties, add accounts to the shadow AccountManager, launch
 * MainActivity and drive it with clicks, taps and idling of the paused main looper. Most helpers
 * idle the looper after acting, so posted work runs before the caller checks views or Session.
 * Each startServer needs a matching stopServer, which also clears the proxy properties so later
 * tests do not route through a closed port.
 */
package com.valneria.masterslot.gamewin;

import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.AlertDialog;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.MotionEvent;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;
import com.valneria.masterslot.gamewin.utils.Dialog;
import com.valneria.masterslot.gamewin.utils.Session;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.List;
import java.util.stream.Stream;

import playersserver.PlayersServer;

/**
 * What the tests and the launcher share: the players stand-in, the device, and a player's hands.
 */
public class Game {

    // Starts the players stand-in on a free port; requests for api.example:3000 go to it
    static HttpServer startServer() throws Exception {
        // Port 0 lets the system pick a free port, and the proxy properties then send the app's
        // plain HTTP calls to this server.
        HttpServer server = PlayersServer.start(0);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", "" + server.getAddress().getPort());
        return server;
    }

    static void stopServer(HttpServer server) {
        server.stop(0);
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
    }

    static void addGoogleAccount(String name) {
        shadowOf(AccountManager.get(RuntimeEnvironment.getApplication())).addAccount(new Account(name, "com.google"));
    }

    // Starts MainActivity as Android does and lets a first launch's restore finish
    static ActivityController<MainActivity> launch() throws InterruptedException {
        // These statics outlive one launch in the same JVM, so they are reset: the finished-spin
        // count goes to 0 and no video offer counts as pressed or showing.
        MainActivity.resultCount = 0;
        MainActivity.isWatchVideoButtonPressed = Dialog.isVideoDialogAvailable = false;
        // Every media source gets a 60-second duration, so the activity's sound players can be
        // prepared and played under Robolectric.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60_000, 0));
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // An app count of 1 marks a first launch whose restore has not finished yet. Up to 250
        // rounds, 20 ms apart (about 5 seconds), sleep to let the background call finish and idle
        // so its onPostExecute runs. Later launches start above 1 and skip the wait.
        for (int i = 0; i < 250 && Session.getAppCount() == 1; i++) {
            Thread.sleep(20);
            idle(0);
        }
        return controller;
    }

    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static String text(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static void press(MainActivity activity, int id) {
        activity.findViewById(id).performClick();
        idle(0);
    }

    static void tap(MainActivity activity) {
        // A touch down at (0, 0) goes straight to the activity's onTouchEvent; the tests use it to
        // cut a win count short.
        activity.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
    }

    // Presses the button until the wheels turn and stop, after any win count and pending splash
    static void result(MainActivity activity, int button) {
        // A change in resultCount means a spin has finished. Up to three tries, each a tap, a
        // press and 3 seconds of looper time, get past a press swallowed by a running count or
        // splash.
        int count = MainActivity.resultCount;
        for (int i = 0; i < 3 && MainActivity.resultCount == count; i++) {
            tap(activity);
            activity.findViewById(button).performClick();
            idle(3000);
        }
    }

    static List<MediaPlayer> sounds(MainActivity activity) {
        // Reads the activity's four private sound players by field name, in the order spin, win,
        // big win, jackpot.
        return Stream.of("mSpinSound", "mWinSound", "mBigWinSound", "mJackpotSound")
                .map(name -> (MediaPlayer) ReflectionHelpers.getField(activity, name)).toList();
    }

    static boolean released(MediaPlayer sound) {
        // END is the state a released player reaches in the shadow.
        return shadowOf(sound).getState() == ShadowMediaPlayer.State.END;
    }

    static AlertDialog latestDialog() {
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    static void click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        idle(0);
    }
}
