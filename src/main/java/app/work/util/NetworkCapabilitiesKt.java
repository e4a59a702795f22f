package app.work.util;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

public abstract class NetworkCapabilitiesKt {
    /**
     * Returns null for a network the platform does not know, so check the result before calling
     * hasCapability.
     */
    public static final NetworkCapabilities getCapabilities(ConnectivityManager connectivityManager, Network network) {
        M5.j.e(connectivityManager, "<this>");
        return connectivityManager.getNetworkCapabilities(network);
    }

    public static final boolean hasCapability(NetworkCapabilities networkCapabilities, int capability) {
        M5.j.e(networkCapabilities, "<this>");
        return networkCapabilities.hasCapability(capability);
    }

    /**
     * The callback must be currently registered; the platform throws IllegalArgumentException
     * otherwise.
     */
    public static final void unregisterCallback(ConnectivityManager connectivityManager, ConnectivityManager.NetworkCallback networkCallback) {
        M5.j.e(connectivityManager, "<this>");
        M5.j.e(networkCallback, "networkCallback");
        connectivityManager.unregisterNetworkCallback(networkCallback);
    }
}
