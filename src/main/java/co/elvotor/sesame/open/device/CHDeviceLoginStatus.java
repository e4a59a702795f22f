/*
 * The two values every CHDeviceStatus maps onto through getValue().
 */
package co.elvotor.sesame.open.device;

/** Whether the app holds a logged-in Bluetooth session with a device. */
public enum CHDeviceLoginStatus {
    Login,
    UnLogin
}
