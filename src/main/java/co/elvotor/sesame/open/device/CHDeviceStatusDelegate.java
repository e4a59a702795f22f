/*
 * Both events have default bodies that forward to DeviceStatusDelegateDefaults, passing this
 * delegate first. An implementer therefore overrides only the events it cares about.
 */
package co.elvotor.sesame.open.device;

/** Told when a device's Bluetooth status or its mechanical status changes. */
public interface CHDeviceStatusDelegate {
    default void onBleDeviceStatusChanged(CHDevices device, CHDeviceStatus status, CHDeviceStatus shadowStatus) {
        DeviceStatusDelegateDefaults.onBleDeviceStatusChanged(this, device, status, shadowStatus);
    }

    default void onMechStatus(CHDevices device) {
        DeviceStatusDelegateDefaults.onMechStatus(this, device);
    }
}
