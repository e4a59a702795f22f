package app.ble;

import kotlin.jvm.functions.Function1;
/**
 * Told each new value of a device setting it observes (DelegatingObserver kinds 1 and 2).
 */
public interface SettingChangeCallback extends Function1 {
}
