/*
 * Static handlers that take the delegate as their first argument and ignore it and every other
 * argument. The private constructor keeps the class from being instantiated.
 */
package co.elvotor.sesame.open.device;

/** The default handling of CHDeviceStatusDelegate's events: nothing. */
public final class DeviceStatusDelegateDefaults {
    private DeviceStatusDelegateDefaults() {
    }

    public static void onBleDeviceStatusChanged(CHDeviceStatusDelegate delegate, CHDevices device, CHDeviceStatus status, CHDeviceStatus shadowStatus) {
    }

    public static void onMechStatus(CHDeviceStatusDelegate delegate, CHDevices device) {
    }
}
