package app.work.util;

import android.net.ConnectivityManager;

public abstract class DefaultNetworkCallbackKt {
    /**
     * The callback follows the system default network as it changes; release it with
     * unregisterCallback.
     */
    public static final void registerDefaultCallback(ConnectivityManager connectivityManager, ConnectivityManager.NetworkCallback networkCallback) {
        M5.j.e(connectivityManager, "<this>");
        M5.j.e(networkCallback, "networkCallback");
        connectivityManager.registerDefaultNetworkCallback(networkCallback);
    }
}
