/*
 * Runs launches against a local players server started before each test and stopped after it. A
 * known account gets its credits and high score restored, and a later launch keeps its local
 * credits. An unknown account, or having no network, leaves the starting 250. MainActivity's
 * players query, run through CustomAsyncTask, returns the server's players only for the argument
 * "true".
 */
package com.valneria.masterslot.gamewin;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.AccountManager;
import android.content.Context;
import android.net.ConnectivityManager;

import com.sun.net.httpserver.HttpServer;
import com.valneria.masterslot.gamewin.utils.CustomAsyncTask;
import com.valneria.masterslot.gamewin.utils.Session;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RestoreTest {
    private HttpServer server;

    @Before
    public void startServer() throws Exception {
        server = Game.startServer();
    }

    @After
    public void stopServer() {
        Game.stopServer(server);
    }

    @Test
    public void firstLaunchRestoresAKnownPlayerAndTheNextLaunchKeepsItsCredits() throws Exception {
        Game.addGoogleAccount("ada@example.com");
        // 900 and 4000 are the values the server holds for this account.
        assertEquals("900", Game.text(Game.launch().get(), R.id.txt_credits));
        assertEquals(4000, Session.getHighScore());
        Session.setCredits(123);
        // The first launch raised the app count past 1, so this launch skips the restore and keeps
        // the 123 set locally.
        assertEquals("123", Game.text(Game.launch().get(), R.id.txt_credits));
    }

    @Test
    public void firstLaunchWithAnUnknownAccountOrOfflineKeeps250Credits() throws Exception {
        Game.addGoogleAccount("nobody@example.com");
        assertEquals("250", Game.text(Game.launch().get(), R.id.txt_credits));
        // The launch is counted even for an unknown player, because onPostExecute catches the JSON
        // failure before raising the count.
        assertEquals(2, Session.getAppCount());

        Context context = RuntimeEnvironment.getApplication();
        shadowOf(AccountManager.get(context)).removeAllAccounts();
        Game.addGoogleAccount("ada@example.com");
        // With no active network, NetworkManager reports offline and the restore gets no record.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // Setting the count back to 1 makes this launch a first launch again.
        Session.setAppCount(1);
        assertEquals("250", Game.text(Game.launch().get(), R.id.txt_credits));
    }

    @Test
    public void playersQueryAnswersTheServersPlayersForARevisionOnly() throws Exception {
        MainActivity activity = Game.launch().get();
        assertEquals(2, new JSONArray(new CustomAsyncTask(activity).execute("true").get()).length());
        assertEquals("", new CustomAsyncTask(activity).execute("any").get());
    }
}
