/*
 * Each handler takes the delegate first, which is how CHWifiModule2Delegate's default methods pass
 * this. The bodies are empty, so an event the delegate doesn't override is dropped, and the
 * private constructor prevents instances.
 */
package co.elvotor.sesame.open.device;

import java.util.Map;

/** The default handling of CHWifiModule2Delegate's events: nothing. */
public final class WifiModule2DelegateDefaults {
    private WifiModule2DelegateDefaults() {
    }

    public static void onAPSettingChanged(CHWifiModule2Delegate delegate, CHWifiModule2 device, CHWifiModule2MechSettings settings) {
    }

    public static void onOTAProgress(CHWifiModule2Delegate delegate, CHWifiModule2 device, byte percent) {
    }

    public static void onSSM2KeysChanged(CHWifiModule2Delegate delegate, CHWifiModule2 device, Map ssm2Keys) {
    }

    public static void onScanWifiSID(CHWifiModule2Delegate delegate, CHWifiModule2 device, String ssid, short rssi) {
    }
}
