package listener;

/**
 * Told of the device whose row was tapped in the device list: e(device).
 */
public interface DeviceListener extends L5.l_2 {
}
