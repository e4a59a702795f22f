package app.settings;

/**
 * A device screen that hosts a list of rows for one device (the settings member list, the Wi-Fi
 * network list of a Wi-Fi module 2).
 */
public interface DeviceHost {
}
