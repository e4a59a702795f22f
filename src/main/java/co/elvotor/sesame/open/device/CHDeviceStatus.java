/*
 * Each status carries the CHDeviceLoginStatus it implies. The seven states from NoBleSignal to
 * Registering are UnLogin, and Locked through LoggedIn are Login.
 */
package co.elvotor.sesame.open.device;

/** Where a device stands: out of reach, found, connecting, logging in, or logged in with a lock state. */
public enum CHDeviceStatus {
    NoBleSignal(CHDeviceLoginStatus.UnLogin),
    ReceivedAdV(CHDeviceLoginStatus.UnLogin),
    BleConnecting(CHDeviceLoginStatus.UnLogin),
    WaitingGatt(CHDeviceLoginStatus.UnLogin),
    BleLogining(CHDeviceLoginStatus.UnLogin),
    ReadyToRegister(CHDeviceLoginStatus.UnLogin),
    Registering(CHDeviceLoginStatus.UnLogin),
    Locked(CHDeviceLoginStatus.Login),
    Unlocked(CHDeviceLoginStatus.Login),
    Moved(CHDeviceLoginStatus.Login),
    NoSettings(CHDeviceLoginStatus.Login),
    LoggedIn(CHDeviceLoginStatus.Login);

    private final CHDeviceLoginStatus value;

    CHDeviceStatus(CHDeviceLoginStatus value) {
        this.value = value;
    }

    /**
     * Lets a caller test for a session with one comparison, e.g. Moved.getValue() == Login. A new
     * constant must choose its login status in its declaration.
     */
    public CHDeviceLoginStatus getValue() {
        return this.value;
    }
}
