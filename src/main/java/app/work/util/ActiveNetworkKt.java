/*
 * Static wrapper that null-checks the connectivity manager and returns its current active network.
 */
package app.work.util;

import kotlin.jvm.internal.Intrinsics;
import android.net.ConnectivityManager;
import android.net.Network;

public abstract class ActiveNetworkKt {
    public static final Network getActiveNetwork(ConnectivityManager connectivityManager) {
        Intrinsics.checkNotNullParameter(connectivityManager, "<this>");
        return connectivityManager.getActiveNetwork();
    }
}
