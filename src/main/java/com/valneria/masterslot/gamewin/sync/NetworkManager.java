/*
 * Reports whether the device has a connected active network, which RestoreAsync checks before
 * calling the server. No active network at all counts as not connected.
 */
package com.valneria.masterslot.gamewin.sync;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkManager {

    // Whether the active network is connected
    public static boolean isConnected(Context pContext) {
        ConnectivityManager manager =
                (ConnectivityManager) pContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
