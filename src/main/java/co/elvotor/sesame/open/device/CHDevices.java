/*
 * The common face of every device: identity and model, Bluetooth and cloud status, mechanical
 * status, key and history tag, and commands. Each command's result comes back through its
 * Function1 callback. getKey() stays null until registration, and both dropKey and reset end with
 * no key held here.
 */
package co.elvotor.sesame.open.device;

import co.elvotor.sesame.db.model.CHDevice;

import java.util.UUID;

import kotlin.jvm.functions.Function1;

/**
 * A device the SDK knows: found over Bluetooth, registered, or held as a key. Every command takes
 * a callback that gets a result: a CHResultState on success, a failure otherwise.
 */
public interface CHDevices {
    UUID getDeviceId();

    CHProductModel getProductModel();

    /**
     * Its getValue() tells whether a session is logged in: Locked, Unlocked, Moved, NoSettings and
     * LoggedIn count as Login.
     */
    CHDeviceStatus getDeviceStatus();

    /** The status the cloud last reported for the device, or null when it reported none. */
    CHDeviceStatus getDeviceShadowStatus();

    CHSesameProtocolMechStatus getMechStatus();

    /** The key the app holds for the device (its row in the key store), or null before registration. */
    CHDevice getKey();

    /** The tag written into the device's history for this user's commands. */
    byte[] getHistoryTag();

    void setHistoryTag(byte[] historyTag, Function1 result);

    int getRssi();

    CHDeviceStatusDelegate getDelegate();

    /**
     * The delegate receives CHDeviceStatusDelegate events for this device. Sub-interfaces such as
     * CHSesameTouchProDelegate add the events of their device kind.
     */
    void setDelegate(CHDeviceStatusDelegate delegate);

    void connect(Function1 result);

    void disconnect(Function1 result);

    /** Registers a found device: makes its key with the device and keeps it in the key store. */
    void register(Function1 result);

    /** Forgets the device's key here; the device keeps its registration. */
    void dropKey(Function1 result);

    /** Clears the device's registration on the device itself and drops the key. */
    void reset(Function1 result);

    /** The device's firmware version text. */
    void getVersionTag(Function1 result);

    /** The guest keys of the device, from the cloud: an array of CHGuestKeyCut. */
    void getGuestKeys(Function1 result);

    /** The users who hold keys of the device, from the cloud: an array of CHUser. */
    void getDeviceMembers(Function1 result);
}
