/*
 * Drives a lock that has only unlock: every command goes through sendCommand with a numbered
 * handler that picks one of the static bodies below. A successful login shows the status taken
 * from the login reply and then calls loggedIn. Published statuses take the same showMechStatus
 * path. The lock state comes from the mechanical status alone, because this device keeps no
 * settings.
 */
package co.elvotor.sesame.ble.os2;


import co.elvotor.sesame.ble.CHBaseDevice;
import co.elvotor.sesame.ble.SSM2ResponsePayload;
import co.elvotor.sesame.open.device.CHDeviceStatus;
import co.elvotor.sesame.open.device.CHProductModel;
import co.elvotor.sesame.open.device.CHSesameBike;
import co.elvotor.sesame.open.device.CHSesameProtocolMechStatus;

import java.nio.charset.StandardCharsets;

import kotlin.jvm.functions.Function1;

import y5.i_2;
import kotlin.Unit;

/**
 * A bike lock over Bluetooth. Unlock (13) opens it; it publishes its status when the shackle is
 * pushed in. Its login reply is the header (8 bytes) and the eight status bytes. The static
 * methods are the bodies of its callbacks (BikeDispatchHandler, BikeResponseHandler,
 * StaticResponseDispatcher 8 and 9, and the server package's PayloadFunction 5 to 7 and
 * ContextFunction 6).
 */
public final class CHSesameBikeDevice extends CHBaseDevice implements CHSesameBike {

    public CHSesameBikeDevice() {
        this.productModel = CHProductModel.BiKeLock;
    }

    @Override
    public void unlock(byte[] historytag, Function1 result) {
        // Handler kind 0 routes the unlock answer.
        sendCommand(UNLOCK, tagBytes(historytag), new BikeResponseHandler(l(result), this, 0));
    }

    @Override
    public void toggle(byte[] historytag, Function1 result) {
        // With no lock command, toggle always unlocks, whatever the status.
        unlock(historytag, result);
    }

    @Override
    public void getVersionTag(Function1 result) {
        sendCommand(VERSION_TAG, new byte[0], new BikeResponseHandler(l(result), this, 3));
    }

    @Override
    protected Function1 registrationHandler(Function1 result) {
        return new BikeResponseHandler(l(result), this, 2);
    }

    @Override
    protected Function1 resetHandler(Function1 result) {
        return new BikeResponseHandler(l(result), this, 1);
    }

    @Override
    protected Function1 loginHandler() {
        return new BikeDispatchHandler(this, 2);
    }

    @Override
    protected Function1 connectHandler() {
        return new BikeDispatchHandler(this, 0);
    }

    @Override
    protected void onPublish(byte item, byte[] payload) {
        if (item == MECH_STATUS) {
            // Published items other than the mechanical status are ignored.
            showMechStatus(new CHSesameProtocolMechStatus(payload));
        }
    }

    private void showMechStatus(CHSesameProtocolMechStatus status) {
        setMechStatus(status);
        // Being in the lock range alone decides between Locked and Unlocked.
        setDeviceStatus(status.isInLockRange() ? CHDeviceStatus.Locked : CHDeviceStatus.Unlocked);
    }

    // ----- BikeDispatchHandler

    /** A connection that a waiting command started: when it fails, the waiting commands fail. */
    public static Object l(CHSesameBikeDevice device, i_2 result) {
        if (!result.isSuccess()) {
            device.failWaiting();
        }
        return Unit.INSTANCE;
    }

    public static Object n(CHSesameBikeDevice device, i_2 result) {
        // Every result is dropped.
        return Unit.INSTANCE;
    }

    /** The answer to the login: the status, then the waiting commands. */
    public static Object o(CHSesameBikeDevice device, SSM2ResponsePayload response) {
        // On a failed login, every waiting command fails and the link is dropped with a callback
        // that does nothing.
        if (!response.isSuccess()) {
            device.failWaiting();
            device.disconnect(STATIC_NOOP);
            return Unit.INSTANCE;
        }
        // The status starts at offset 8, right after the login reply's header.
        device.showMechStatus(new CHSesameProtocolMechStatus(ByteRangeUtils.copyRange(response.getPayload(), 8, 15)));
        // The status is set before loggedIn, so waiting commands see it.
        device.loggedIn();
        return Unit.INSTANCE;
    }

    // ----- BikeResponseHandler

    /** The answer to unlock. */
    public static Object h(Function1 callback, CHSesameBikeDevice device, SSM2ResponsePayload response) {
        return answer(callback, response, Unit.INSTANCE);
    }

    /** The answer to reset: the key goes too. */
    public static Object j(Function1 callback, CHSesameBikeDevice device, SSM2ResponsePayload response) {
        if (!response.isSuccess()) {
            // A failure goes to answer with null as the value, and the key is kept.
            return answer(callback, response, null);
        }
        // dropKey receives the caller's callback, so the caller's answer comes from removing the
        // key.
        device.dropKey(callback);
        return Unit.INSTANCE;
    }

    /** The answer to registration: the lock's public key, from which the key is made. */
    public static Object g(Function1 callback, CHSesameBikeDevice device, SSM2ResponsePayload response) {
        if (!response.isSuccess()) {
            // The status goes back to ReadyToRegister before the failure is reported.
            device.setDeviceStatus(CHDeviceStatus.ReadyToRegister);
            return answer(callback, response, null);
        }
        device.onRegistered(response.getPayload(), callback);
        return Unit.INSTANCE;
    }

    /** The firmware version text. */
    public static Object k(Function1 callback, CHSesameBikeDevice device, SSM2ResponsePayload response) {
        // The text is decoded whether or not the command succeeded, and answer receives it either
        // way.
        return answer(callback, response, new String(response.getPayload(), StandardCharsets.UTF_8));
    }

    // ----- PayloadFunction 5 to 7, ContextFunction 6

    public static Object handleResponse(Function1 callback, SSM2ResponsePayload response) {
        return answer(callback, response, Unit.INSTANCE);
    }

    public static Object processResponse(Function1 callback, SSM2ResponsePayload response) {
        return answer(callback, response, Unit.INSTANCE);
    }

    public static Object handleResult(Function1 callback, i_2 result) {
        // The result is passed on unchanged.
        callback.invoke(result);
        return Unit.INSTANCE;
    }

    /** Whether this phone's push token gets the lock's notices. */
    public static Object handleText(String token, Function1 callback, CHSesameBikeDevice device) {
        // Answered from the device's own state, with no Bluetooth traffic.
        return ok(callback, device.isNotifying(token));
    }

    // ----- StaticResponseDispatcher 8 and 9

    public static Object d(SSM2ResponsePayload response) {
        return Unit.INSTANCE;
    }

    public static Object m(SSM2ResponsePayload response) {
        return Unit.INSTANCE;
    }
}
