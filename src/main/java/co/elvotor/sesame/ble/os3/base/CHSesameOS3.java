/*
 * Turns the raw frames of third-generation devices into SSM3ResponsePayload answers and
 * SSM3PublishPayload publishes, and routes the publishes to the subclass's onGattSesamePublish. It
 * also supplies the handlers for registration and reset, along with small static answer bodies.
 * handleResponse finishes registration: on failure it returns the device to ReadyToRegister, and
 * on success it hands the public key payload to onRegistered.
 */
package co.elvotor.sesame.ble.os3.base;


import app.ble.ActionHandler;

import co.elvotor.sesame.ble.CHBaseDevice;
import co.elvotor.sesame.ble.SSM3PublishPayload;
import co.elvotor.sesame.ble.SSM3ResponsePayload;
import co.elvotor.sesame.ble.os3.TouchProResponseDispatcher;

import functions.Function;

import kotlin.jvm.functions.Function1;

import y5.i_2;
import kotlin.Unit;

/**
 * The devices of the third protocol generation (Sesame 5, Bot 2, Bike 2, the keypads, Wi-Fi
 * Module 2, Hub 3): their answers are SSM3ResponsePayloads and what they tell unasked comes to
 * onGattSesamePublish as an SSM3PublishPayload.
 */
public abstract class CHSesameOS3 extends CHBaseDevice implements CHSesameOS3Publish {

    @Override
    protected Function1 registrationHandler(Function1 result) {
        return new ActionHandler(this, 19, fn(result))::invoke;
    }

    @Override
    protected Function1 resetHandler(Function1 result) {
        return new TouchProResponseDispatcher(28, l(r -> {
            // The key is dropped only after the device confirms the reset. On failure the caller
            // gets the device's result unchanged and the key stays.
            if (((i_2) r).isSuccess()) {
                dropKey(result);
            } else {
                result.invoke(r);
            }
            return Unit.INSTANCE;
        }));
    }

    @Override
    protected Object parseResponse(byte item, byte resultCode, byte[] payload) {
        return new SSM3ResponsePayload(item, resultCode, payload);
    }

    @Override
    protected void onPublish(byte item, byte[] payload) {
        onGattSesamePublish(new SSM3PublishPayload(item, payload));
    }

    /** Sends a command whose answer carries nothing but success. */
    protected final void sendSimple(byte item, byte[] data, Function1 result) {
        sendCommand(item, data, new TouchProResponseDispatcher(28, l(result)));
    }

    /** A result nobody waits for. */
    public static Object d(i_2 result) {
        return Unit.INSTANCE;
    }

    /** An answer that carries nothing but success. */
    public static Object f(Function1 callback, SSM3ResponsePayload response) {
        return answer(callback, response, Unit.INSTANCE);
    }

    /** The answer to registration: the device's public key, from which the key is made. */
    public static Object handleResponse(CHSesameOS3 device, Function callback, SSM3ResponsePayload response) {
        if (!response.isSuccess()) {
            // Status goes back to ReadyToRegister, and the caller is given the item and result
            // code of the refusal.
            device.setDeviceStatus(co.elvotor.sesame.open.device.CHDeviceStatus.ReadyToRegister);
            return failed(callback, response.getCmdItCode(), response.getCmdResultCode());
        }
        // Unit is returned here. The callback is passed on to onRegistered, which gets it together
        // with the key material.
        device.onRegistered(response.getPayload(), callback);
        return Unit.INSTANCE;
    }
}
