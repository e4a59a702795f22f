/*
 * Gives every Wi-Fi Module 2 event a default method that forwards to the matching static method in
 * WifiModule2DelegateDefaults, passing this. Those bodies are empty, so an implementer overrides
 * only the events it needs and the rest are dropped.
 */
package co.elvotor.sesame.open.device;

import java.util.Map;

/** Told what a Wi-Fi Module 2 reports: its access point settings, firmware progress, lock keys and scanned networks. */
public interface CHWifiModule2Delegate extends CHDeviceStatusDelegate {
    default void onAPSettingChanged(CHWifiModule2 device, CHWifiModule2MechSettings settings) {
        WifiModule2DelegateDefaults.onAPSettingChanged(this, device, settings);
    }

    default void onOTAProgress(CHWifiModule2 device, byte percent) {
        WifiModule2DelegateDefaults.onOTAProgress(this, device, percent);
    }

    default void onSSM2KeysChanged(CHWifiModule2 device, Map ssm2Keys) {
        WifiModule2DelegateDefaults.onSSM2KeysChanged(this, device, ssm2Keys);
    }

    default void onScanWifiSID(CHWifiModule2 device, String ssid, short rssi) {
        WifiModule2DelegateDefaults.onScanWifiSID(this, device, ssid, rssi);
    }
}
