/*
 * Static wrapper that null-checks both arguments and registers the callback for the system default
 * network; NetworkCapabilitiesKt.unregisterCallback stops it.
 */
package app.work.util;

import kotlin.jvm.internal.Intrinsics;
import android.net.ConnectivityManager;

public abstract class DefaultNetworkCallbackKt {
    public static final void registerDefaultCallback(ConnectivityManager connectivityManager, ConnectivityManager.NetworkCallback networkCallback) {
        Intrinsics.checkNotNullParameter(connectivityManager, "<this>");
        Intrinsics.checkNotNullParameter(networkCallback, "networkCallback");
        connectivityManager.registerDefaultNetworkCallback(networkCallback);
    }
}
