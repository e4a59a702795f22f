/*
 * Drives a Bike Lock 2, which only unlocks, so toggle is just unlock. Unlock and version requests
 * share dispatcher 6, and its handler m tells them apart by the answer's item code. The login
 * reply's status bytes set mechStatus and the device status before loggedIn lets waiting commands
 * run; later status publishes update both the same way.
 */
package co.elvotor.sesame.ble.os3;


import co.elvotor.sesame.ble.SSM3PublishPayload;
import co.elvotor.sesame.ble.SSM3ResponsePayload;
import co.elvotor.sesame.ble.os2.ByteRangeUtils;
import co.elvotor.sesame.ble.os3.base.CHSesameOS3;
import co.elvotor.sesame.open.device.CHDeviceStatus;
import co.elvotor.sesame.open.device.CHProductModel;
import co.elvotor.sesame.open.device.CHSesameBike2;
import co.elvotor.sesame.open.device.CHSesameProtocolMechStatus;

import kotlin.jvm.functions.Function1;

import y5.i_2;
import kotlin.Unit;

/**
 * A Bike Lock 2 over Bluetooth. Unlock (13) opens it; it publishes its status when the shackle is
 * pushed in. Its login reply is the header (8 bytes) and the eight status bytes.
 */
public final class CHSesameBike2Device extends CHSesameOS3 implements CHSesameBike2 {

    public CHSesameBike2Device() {
        this.productModel = CHProductModel.BiKeLock2;
    }

    @Override
    public void unlock(byte[] historytag, Function1 result) {
        sendCommand(UNLOCK, tagBytes(historytag), new Os3ResponseDispatcher(6, l(result)));
    }

    @Override
    public void toggle(byte[] historytag, Function1 result) {
        unlock(historytag, result);
    }

    @Override
    public void getVersionTag(Function1 result) {
        sendCommand(VERSION_TAG, new byte[0], new Os3ResponseDispatcher(6, l(result)));
    }

    @Override
    protected Function1 loginHandler() {
        return r -> {
            SSM3ResponsePayload response = (SSM3ResponsePayload) r;
            // A refused login fails the waiting commands and drops the link.
            if (!response.isSuccess()) {
                failWaiting();
                disconnect(STATIC_NOOP);
                return Unit.INSTANCE;
            }
            // Bytes 8 through 15 of the reply, the eight status bytes after the header.
            showMechStatus(new CHSesameProtocolMechStatus(ByteRangeUtils.copyRange(response.getPayload(), 8, 15)));
            // Comes after the status is set, so waiting commands see it.
            loggedIn();
            return Unit.INSTANCE;
        };
    }

    @Override
    protected Function1 connectHandler() {
        return new Os3ResponseDispatcher(7, l(r -> {
            // Only a failed connection matters: it fails the commands waiting on it.
            if (!((i_2) r).isSuccess()) {
                failWaiting();
            }
            return Unit.INSTANCE;
        }));
    }

    @Override
    public void onGattSesamePublish(SSM3PublishPayload payload) {
        if (payload.getCmdItCode() == MECH_STATUS) {
            // Other publish item codes are ignored.
            showMechStatus(new CHSesameProtocolMechStatus(payload.getPayload()));
        }
    }

    private void showMechStatus(CHSesameProtocolMechStatus status) {
        setMechStatus(status);
        // Being in lock range counts as Locked and anything else as Unlocked. There is no settings
        // check here, unlike the Sesame 5.
        setDeviceStatus(status.isInLockRange() ? CHDeviceStatus.Locked : CHDeviceStatus.Unlocked);
    }

    /** The answer to unlock, or the version text when that was asked. */
    public static Object m(Function1 callback, SSM3ResponsePayload response) {
        if (!response.isSuccess()) {
            return failed(callback, response.getCmdItCode(), response.getCmdResultCode());
        }
        // The answer's item code decides the result: VERSION_TAG gives the payload as UTF-8 text,
        // and any other code, such as unlock, gives Unit.
        Object data = response.getCmdItCode() == VERSION_TAG ? new String(response.getPayload(), java.nio.charset.StandardCharsets.UTF_8) : Unit.INSTANCE;
        return ok(callback, data);
    }

    /** Hands on a result. */
    public static Object l(Function1 callback, i_2 result) {
        // The result object is passed on as it is.
        callback.invoke(result);
        return Unit.INSTANCE;
    }

    /** Hands the caller the lock itself. */
    public static Object i(Function1 callback, CHSesameBike2Device device) {
        return ok(callback, device);
    }

    /** An answer nobody waits for. */
    public static Object h(SSM3ResponsePayload response) {
        return Unit.INSTANCE;
    }
}
