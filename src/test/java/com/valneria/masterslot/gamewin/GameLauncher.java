package com.valneria.masterslot.gamewin;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start, not a test: mvn -q test -Dtest=GameLauncher launches the game on a device with the
 * Google account ada@example.com (-Daccount=... for another) against the players stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class GameLauncher {

    @Test
    public void start() throws Exception {
        HttpServer server = Game.startServer();
        Game.addGoogleAccount(System.getProperty("account", "ada@example.com"));
        MainActivity activity = Game.launch().get();
        System.out.println("Bet " + Game.text(activity, R.id.txt_bet) + ", credits "
                + Game.text(activity, R.id.txt_credits) + ", winnings " + Game.text(activity, R.id.txt_winnings));
        Game.stopServer(server);
    }
}
