/*
 * Makes a blocking request with HttpURLConnection and returns the response body decoded as UTF-8.
 * The method argument is never read, and the connection is disconnected in finally whether reading
 * succeeds or throws.
 */
package com.valneria.masterslot.gamewin.utils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

public class ServiceHandler {
    public static final int GET = 1;

    /**
     * Sends a GET, the one method there is, and returns the answer's body. An error status throws.
     */
    public String makeServiceCall(String pUrl, int pMethod) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(pUrl).openConnection();
        try (BufferedReader reader = new BufferedReader(
                new InputStreamReader(connection.getInputStream(), "UTF-8"))) {
            StringBuilder body = new StringBuilder();
            // readLine strips each line ending and '\n' is put back, so a body of "a\r\nb" comes
            // back as "a\nb\n" and any non-empty body ends with a newline.
            for (String line; (line = reader.readLine()) != null; ) {
                body.append(line).append('\n');
            }
            return body.toString();
        } finally {
            connection.disconnect();
        }
    }
}
