/*
 * Value holder pairing a network name with its signal strength, equal only when both fields match.
 */
package app.devices.callbacks;

import app.util.CommonHelpers;

import kotlin.jvm.internal.Intrinsics;

public final class WifiRssi {
    public String ssid;
    public short rssi;

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof WifiRssi)) return false;
        WifiRssi that = (WifiRssi) other;
        return Intrinsics.areEqual(this.ssid, that.ssid) && this.rssi == that.rssi;
    }

    @Override
    public final int hashCode() {
        // Requires ssid to be non-null; for ssid "a" (hash 97) and rssi -60 the result is 97 * 31
        // - 60 = 2947.
        return this.ssid.hashCode() * 31 + rssi;
    }

    @Override
    public final String toString() {
        return CommonHelpers.appendIntChar(
                new StringBuilder("WifiRssi(ssid=").append(this.ssid).append(", rssi="),
                this.rssi,
                ')');
    }
}
