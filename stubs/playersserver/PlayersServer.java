/*
 * Stand-in for the game's players server, which is not rebuilt: it serves the players of
 * stubs/playersserver/players.json. GET /api/players/?email=E answers E's record, or 404 when there
 * is none; any other query answers all players.
 */
package playersserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

public class PlayersServer {

    // Serves on 127.0.0.1 at the given port, 0 for a free one; run from the project's root
    public static HttpServer start(int port) throws IOException, JSONException {
        JSONArray players = new JSONArray(new String(
                Files.readAllBytes(Paths.get("stubs/playersserver/players.json")), StandardCharsets.UTF_8));
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/api/players/", exchange -> {
            String query = exchange.getRequestURI().getQuery();
            if (query == null || !query.startsWith("email=")) {
                answer(exchange, players.toString());
                return;
            }
            for (int i = 0; i < players.length(); i++) {
                JSONObject player = players.optJSONObject(i);
                if (player.optString("email").equals(query.substring(6))) {
                    answer(exchange, player.toString());
                    return;
                }
            }
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
        });
        server.start();
        return server;
    }

    private static void answer(HttpExchange exchange, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }

    public static void main(String[] args) throws Exception {
        System.out.println("Players server on port " + start(Integer.parseInt(args[0])).getAddress().getPort());
    }
}
