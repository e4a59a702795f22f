/*
 * Static wrappers over ConnectivityManager and NetworkCapabilities: fetch a network's
 * capabilities, test one capability, and unregister a network callback. Each null-checks its
 * receiver before delegating to the platform call.
 */
package app.work.util;

import kotlin.jvm.internal.Intrinsics;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

public abstract class NetworkCapabilitiesKt {
    public static final NetworkCapabilities getCapabilities(ConnectivityManager connectivityManager, Network network) {
        Intrinsics.checkNotNullParameter(connectivityManager, "<this>");
        // The network argument is not checked here; the platform call returns null for a network
        // it does not know.
        return connectivityManager.getNetworkCapabilities(network);
    }

    public static final boolean hasCapability(NetworkCapabilities networkCapabilities, int capability) {
        Intrinsics.checkNotNullParameter(networkCapabilities, "<this>");
        return networkCapabilities.hasCapability(capability);
    }

    public static final void unregisterCallback(ConnectivityManager connectivityManager, ConnectivityManager.NetworkCallback networkCallback) {
        Intrinsics.checkNotNullParameter(connectivityManager, "<this>");
        Intrinsics.checkNotNullParameter(networkCallback, "networkCallback");
        // The callback must be one registered earlier, for example through
        // registerDefaultCallback, or the platform throws IllegalArgumentException.
        connectivityManager.unregisterNetworkCallback(networkCallback);
    }
}
