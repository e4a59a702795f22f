package app.work.util;

import android.net.ConnectivityManager;
import android.net.Network;

public abstract class ActiveNetworkKt {
    /**
     * Null when the device has no default network at the moment.
     */
    public static final Network getActiveNetwork(ConnectivityManager connectivityManager) {
        M5.j.e(connectivityManager, "<this>");
        return connectivityManager.getActiveNetwork();
    }
}
