/*
 * Answers connectivity questions from the ConnectivityManager's active network, treating a missing
 * service or no active network as not connected.
 */
package com.lorbedor.app.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtil {
    private NetworkUtil() {
    }

    private static NetworkInfo activeNetwork(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    /**
     * True when some network is connected.
     */
    public static boolean isAvailable(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected();
    }

    /**
     * True when the connected network in use is Wi-Fi.
     */
    public static boolean isActiveWifiConnected(Context context) {
        NetworkInfo info = activeNetwork(context);
        // Checks the active network's type, so Wi-Fi counts only when it is the network in use,
        // not merely connected alongside another.
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }
}
