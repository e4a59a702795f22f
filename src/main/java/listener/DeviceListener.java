package listener;

import kotlin.jvm.functions.Function1;
/**
 * Told of the device whose row was tapped in the device list: invoke(device).
 */
public interface DeviceListener extends Function1 {
}
