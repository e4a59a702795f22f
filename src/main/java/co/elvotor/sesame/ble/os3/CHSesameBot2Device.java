/*
 * Drives a Bot 2, whose actions are stored scripts. click runs a script by index, toggle clicks
 * the current script, and scripts are selected, read and written by index. Each command goes out
 * with a short byte payload, and the static methods turn the answers into the caller's results;
 * click and version share dispatcher 10, so h tells them apart by item code. Login stores the
 * status bytes and marks the device LoggedIn before loggedIn runs the waiting commands, and later
 * publishes only update the status.
 */
package co.elvotor.sesame.ble.os3;


import co.elvotor.sesame.ble.SSM3PublishPayload;
import co.elvotor.sesame.ble.SSM3ResponsePayload;
import co.elvotor.sesame.ble.os2.ByteRangeUtils;
import co.elvotor.sesame.ble.os3.base.CHSesameOS3;
import co.elvotor.sesame.open.device.Bot2Action;
import co.elvotor.sesame.open.device.CHDeviceStatus;
import co.elvotor.sesame.open.device.CHProductModel;
import co.elvotor.sesame.open.device.CHSesameBot2;
import co.elvotor.sesame.open.device.CHSesameProtocolMechStatus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Triple;
import kotlin.jvm.functions.Function1;

import y5.i_2;
import kotlin.Unit;

/**
 * A Bot 2 over Bluetooth. Items: 15 click (a script index, 0xFF for the current script), 17 select
 * the current script, 18 read a script, 19 write a script. A script is its index, its name length,
 * its name, then one action byte and one time byte per step. Its login reply is the header
 * (8 bytes) and the eight status bytes.
 */
public final class CHSesameBot2Device extends CHSesameOS3 implements CHSesameBot2 {
    public static final byte CLICK = 15;
    public static final byte SELECT_SCRIPT = 17;
    public static final byte GET_SCRIPT = 18;
    public static final byte SET_SCRIPT = 19;

    public CHSesameBot2Device() {
        this.productModel = CHProductModel.SesameBot2;
    }

    @Override
    public void click(Integer index, Function1 result) {
        // Null becomes 0xFF, meaning the current script. Any other index is cast to one byte, so
        // only its low 8 bits are sent; 256 goes out as 0.
        sendCommand(CLICK, new byte[]{(byte) (index != null ? index : 0xFF)}, new Os3ResponseDispatcher(10, l(result)));
    }

    @Override
    public void toggle(byte[] historytag, Function1 result) {
        click(null, result);
    }

    @Override
    public void selectScript(int index, Function1 result) {
        // Selecting uses sendSimple, while the other script commands name their dispatchers.
        sendSimple(SELECT_SCRIPT, new byte[]{(byte) index}, result);
    }

    @Override
    public void getScript(int index, Function1 result) {
        sendCommand(GET_SCRIPT, new byte[]{(byte) index}, new Os3ResponseDispatcher(11, l(result)));
    }

    @Override
    public void setScript(int index, byte[] name, List<Bot2Action> actions, Function1 result) {
        // The header is the index byte and the name length byte, then the name bytes. The length
        // is also cast to a byte.
        byte[] data = concat(new byte[]{(byte) index, (byte) name.length}, name);
        for (Bot2Action action : actions) {
            // Each step adds its action value, then its time. A script named "ab" with two steps
            // is 2 + 2 + 4 = 8 bytes.
            data = concat(data, new byte[]{action.getAction().getValue_w2LRezQ(), action.getTime_w2LRezQ()});
        }
        sendCommand(SET_SCRIPT, data, new Os3ResponseDispatcher(13, l(result)));
    }

    @Override
    public void getVersionTag(Function1 result) {
        sendCommand(VERSION_TAG, new byte[0], new Os3ResponseDispatcher(10, l(result)));
    }

    @Override
    protected Function1 loginHandler() {
        return r -> {
            SSM3ResponsePayload response = (SSM3ResponsePayload) r;
            if (!response.isSuccess()) {
                failWaiting();
                disconnect(STATIC_NOOP);
                return Unit.INSTANCE;
            }
            // The status here does not decide the device status; that is set to LoggedIn directly
            // on the next line.
            setMechStatus(new CHSesameProtocolMechStatus(ByteRangeUtils.copyRange(response.getPayload(), 8, 15)));
            setDeviceStatus(CHDeviceStatus.LoggedIn);
            loggedIn();
            return Unit.INSTANCE;
        };
    }

    @Override
    protected Function1 connectHandler() {
        return new Os3ResponseDispatcher(9, l(r -> {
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
            // Publishes update only mechStatus; the device status stays as login left it.
            setMechStatus(new CHSesameProtocolMechStatus(payload.getPayload()));
        }
    }

    /** Hands on a result. */
    public static Object m(Function1 callback, i_2 result) {
        callback.invoke(result);
        return Unit.INSTANCE;
    }

    /** The answer to a click, or the version text when that was asked. */
    public static Object h(Function1 callback, SSM3ResponsePayload response) {
        // Click and version share a dispatcher, so the answer's item code picks the result.
        if (response.getCmdItCode() == VERSION_TAG) {
            return answer(callback, response, new String(response.getPayload(), java.nio.charset.StandardCharsets.UTF_8));
        }
        return answer(callback, response, Unit.INSTANCE);
    }

    /** A script: its index, its name bytes and its steps. */
    public static Object k(Function1 callback, SSM3ResponsePayload response) {
        if (!response.isSuccess()) {
            // A failed answer is handed to answer with no data.
            return answer(callback, response, null);
        }
        byte[] data = response.getPayload();
        // Byte 0 is the index, byte 1 the name length, and the name follows from byte 2.
        int nameLength = data[1] & 0xFF;
        byte[] name = Arrays.copyOfRange(data, 2, 2 + nameLength);
        ArrayList<Bot2Action> actions = new ArrayList<>();
        // Steps are read two bytes at a time while both bytes remain, so an odd last byte is left
        // out. Example: 3, 2, 'a', 'b', 1, 10, 2, 20 gives index 3, name "ab" and two steps.
        for (int at = 2 + nameLength; at + 1 < data.length; at += 2) {
            actions.add(new Bot2Action(Bot2Action.Type.of(data[at]), data[at + 1]));
        }
        // The index is masked, so it reads 0 to 255 rather than a negative byte.
        return ok(callback, new Triple<>(data[0] & 0xFF, name, actions));
    }

    /** Hands the caller the Bot 2 itself. */
    public static Object o(Function1 callback, CHSesameBot2Device device) {
        return ok(callback, device);
    }

    /** The answer to writing a script. */
    public static Object l(Function1 callback, SSM3ResponsePayload response) {
        return answer(callback, response, Unit.INSTANCE);
    }

    /** An answer nobody waits for. */
    public static Object i(SSM3ResponsePayload response) {
        return Unit.INSTANCE;
    }
}
