package app.ble;

/**
 * Told each new value of a device setting it observes (DelegatingObserver kinds 1 and 2).
 */
public interface SettingChangeCallback extends L5.l_2 {
}
