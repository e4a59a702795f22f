/*
 * Declares the commands an app sends to a Wi-Fi Module 2 through its connector: reading its
 * network settings, setting SSID and password, scanning, joining, handing over and listing lock
 * keys, and updating firmware. Each command returns nothing and reports its outcome only to the
 * Function1 it is given.
 */
package co.elvotor.sesame.open.device;

import kotlin.jvm.functions.Function1;

/**
 * A Wi-Fi Module 2: it joins a Wi-Fi network to bring the locks whose keys it holds onto the
 * network. Scanned networks and its keys come to the CHWifiModule2Delegate.
 */
public interface CHWifiModule2 extends CHSesameConnector {
    /**
     * Returns the SSID and password as a CHWifiModule2MechSettings.
     */
    CHWifiModule2MechSettings getMechSetting();

    void scanWifiSSID(Function1 result);

    void setWifiSSID(String ssid, Function1 result);

    void setWifiPassword(String password, Function1 result);

    void connectWifi(Function1 result);

    /** Hands the module the key of a lock (the module's name for insertSesame). */
    void insertSesames(CHDevices sesame, Function1 result);

    /** The locks whose keys the module holds; they come to the delegate's onSSM2KeysChanged. */
    void getSesames(Function1 result);

    /** Asks the module to update its firmware itself; the progress comes to the delegate's onOTAProgress. */
    void updateFirmware(Function1 result);
}
