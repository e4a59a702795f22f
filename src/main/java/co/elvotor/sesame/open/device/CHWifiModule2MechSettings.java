/*
 * Holds a Wi-Fi network's SSID and password and can be changed. The constructor and setters store
 * values as given, null included, and the getters hand back the same references.
 */
package co.elvotor.sesame.open.device;

/** The Wi-Fi network a Wi-Fi Module 2 (or Hub 3) joins: its SSID and password. */
public class CHWifiModule2MechSettings {
    private String wifiSSID;
    private String wifiPassWord;

    public CHWifiModule2MechSettings(String wifiSSID, String wifiPassWord) {
        this.wifiSSID = wifiSSID;
        this.wifiPassWord = wifiPassWord;
    }

    public String getWifiSSID() {
        return this.wifiSSID;
    }

    /**
     * Changes this instance in place, so every holder of it sees the new SSID.
     */
    public void setWifiSSID(String wifiSSID) {
        this.wifiSSID = wifiSSID;
    }

    public String getWifiPassWord() {
        return this.wifiPassWord;
    }

    public void setWifiPassWord(String wifiPassWord) {
        this.wifiPassWord = wifiPassWord;
    }
}
