/*
 * Immutable value; only ssid is null-checked, and rssi is stored as the given short without any
 * range check.
 */
package hub3;

import kotlin.jvm.internal.Intrinsics;
/**
 * One Wi-Fi network that a Hub3 found while scanning: its SSID and signal strength.
 */
public final class WifiNetwork {
    public final String ssid;
    public final short rssi;

    public WifiNetwork(String ssid, short rssi) {
        Intrinsics.checkNotNullParameter(ssid, "ssid");
        this.ssid = ssid;
        this.rssi = rssi;
    }
}
