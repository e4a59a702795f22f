package hub3;

/**
 * One Wi-Fi network that a Hub3 found while scanning: its SSID and signal strength.
 */
public final class WifiNetwork {
    public final String ssid;
    public final short rssi;

    public WifiNetwork(String ssid, short rssi) {
        M5.j.e(ssid, "ssid");
        this.ssid = ssid;
        this.rssi = rssi;
    }
}
