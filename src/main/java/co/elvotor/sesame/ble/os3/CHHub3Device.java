/*
 * Extends the Wi-Fi module device with two features: bridging a lock to Matter, and infrared
 * codes. Commands go out through sendCommand with numbered handlers that pick the static bodies
 * below. Published items from 91 to 94 and 100 are parsed in onGattSesamePublish and passed to the
 * shared delegate host, and every other item goes to the base class. A code list therefore arrives
 * in three stages, start, one publish per code, then end, while the command's own answer only
 * confirms the request. irMode is shared by the mode publish and the answer to a mode set.
 */
package co.elvotor.sesame.ble.os3;


import app.ble.ActionHandler;
import app.sesame.delegate.AppDelegateHost;

import co.elvotor.server.PayloadFunction;
import co.elvotor.sesame.ble.SSM3PublishPayload;
import co.elvotor.sesame.ble.SSM3ResponsePayload;
import co.elvotor.sesame.open.device.CHDevices;
import co.elvotor.sesame.open.device.CHHub3;
import co.elvotor.sesame.open.device.CHProductModel;
import co.elvotor.sesame.open.device.MatterProductModel;

import functions.Function;

import java.nio.charset.StandardCharsets;

import kotlin.jvm.functions.Function1;

import y5.i_2;
import kotlin.Unit;

/**
 * A Hub 3 over Bluetooth: a Wi-Fi Module 2 with a Matter bridge (item 74: a lock's key, the Matter
 * type byte and the nickname) and infrared. Infrared items: 90 list (published 91 start, 92 a code,
 * 93 end), 94 a code learned or renamed (published), 95 send, 96 rename, 97 delete, 98 mode get,
 * 99 mode set (the mode published as 100). A code is its id length, id, then its name.
 */
public final class CHHub3Device extends CHWifiModule2Device implements CHHub3 {
    /**
     * Items 91 to 94 and 100 are only ever received as publishes; the others are sent as commands.
     */
    public static final byte MATTER_INSERT = 74;
    public static final byte IR_CODES = 90;
    public static final byte IR_START = 91;
    public static final byte IR_CODE = 92;
    public static final byte IR_END = 93;
    public static final byte IR_CHANGED = 94;
    public static final byte IR_EMIT = 95;
    public static final byte IR_CHANGE = 96;
    public static final byte IR_DELETE = 97;
    public static final byte IR_MODE_GET = 98;
    public static final byte IR_MODE_SET = 99;
    public static final byte IR_MODE = 100;

    /**
     * Set by the IR_MODE publish and by a successful mode set; it stays 0 until one of them
     * arrives.
     */
    public byte irMode;

    public CHHub3Device() {
        this.productModel = CHProductModel.Hub3;
    }

    /**
     * For id "ab" and name "TV" this gives 2, 'a', 'b', 'T', 'V'. The id length has to fit in one
     * byte.
     */
    private static byte[] code(String id, String name) {
        byte[] idBytes = utf8(id);
        return concat(concat(new byte[]{(byte) idBytes.length}, idBytes), utf8(name));
    }

    @Override
    public void insertSesame(CHDevices sesame, String nickname, MatterProductModel matterProductModel, Function1 result) {
        // Without a key, nothing is sent and the caller gets a failure message.
        if (sesame.getKey() == null) {
            fail(result, "The app holds no key of that lock");
            return;
        }
        // The layout is the lock's key head, then one Matter type byte, then the nickname in
        // UTF-8; a null nickname sends no name bytes.
        byte[] data = concat(concat(CHSesameTouchProDevice.keyHead(sesame), new byte[]{(byte) matterProductModel.getValue()}), utf8(nickname != null ? nickname : ""));
        // The handler carries the requested Matter model, and handleMatterResponse hands that
        // model back on the answer.
        sendCommand(MATTER_INSERT, data, new ActionHandler(matterProductModel, 18, fn(result))::invoke);
    }

    @Override
    public void getIRCodes(Function1 result) {
        // The codes come as publishes to the delegate; this answer only confirms the request.
        sendCommand(IR_CODES, new byte[0], new Os3ResponseDispatcher(0, l(result)));
    }

    @Override
    public void irCodeEmit(String code, Function1 result) {
        // The code string goes out as its UTF-8 bytes, with no length byte.
        sendCommand(IR_EMIT, utf8(code), new PayloadFunction(15, l(result)));
    }

    @Override
    public void irCodeChange(String id, String name, Function1 result) {
        sendCommand(IR_CHANGE, code(id, name), new PayloadFunction(16, l(result)));
    }

    @Override
    public void irCodeDelete(String id, Function1 result) {
        sendCommand(IR_DELETE, utf8(id), new PayloadFunction(18, l(result)));
    }

    @Override
    public void irModeGet(Function1 result) {
        sendCommand(IR_MODE_GET, new byte[0], new PayloadFunction(19, l(result)));
    }

    @Override
    public void irModeSet(byte mode, Function1 result) {
        // The handler holds this device so that the answer can store the new irMode.
        sendCommand(IR_MODE_SET, new byte[]{mode}, new ActionHandler(fn(result), 17, this)::invoke);
    }

    @Override
    public void onGattSesamePublish(SSM3PublishPayload payload) {
        byte[] data = payload.getPayload();
        AppDelegateHost host = AppDelegateHost.INSTANCE;
        switch (payload.getCmdItCode()) {
            case IR_START:
                host.irCodeReceiveStart(this);
                break;
            case IR_CODE:
            case IR_CHANGED: {
                // The first byte is read unsigned, as the id length, and the rest after the id is
                // the name. The bytes 2, 'a', 'b', 'T', 'V' give id "ab" and name "TV".
                int idLength = data[0] & 0xFF;
                String id = new String(data, 1, idLength, StandardCharsets.UTF_8);
                String name = new String(data, 1 + idLength, data.length - 1 - idLength, StandardCharsets.UTF_8);
                if (payload.getCmdItCode() == IR_CODE) {
                    host.irCodeReceive(this, id, name);
                } else {
                    host.irCodeChanged(this, id, name);
                }
                break;
            }
            case IR_END:
                host.irCodeReceiveEnd(this);
                break;
            case IR_MODE:
                // irMode is stored before the delegate is told, so a delegate that reads it sees
                // the new mode.
                this.irMode = data[0];
                host.irModeReceive(this, data[0]);
                break;
            default:
                // Anything that is not infrared is left to the Wi-Fi module's own handling.
                super.onGattSesamePublish(payload);
        }
    }

    /** The code list request: the codes come to the delegate. */
    public static Object x(Function1 callback, SSM3ResponsePayload response) {
        // On success the value is the fixed text "BLE"; the codes themselves come through
        // publishes.
        return answer(callback, response, "BLE");
    }

    /** The IR mode the hub took. */
    public static Object handleResponse(Function callback, CHHub3Device device, SSM3ResponsePayload response) {
        // Only a success changes irMode; a failure answers with the mode held before.
        if (response.isSuccess()) {
            device.irMode = response.getPayload()[0];
        }
        return answer(l(callback), response, device.irMode);
    }

    /** A lock bridged to Matter as the type asked for. */
    public static Object handleMatterResponse(MatterProductModel matterProductModel, Function callback, SSM3ResponsePayload response) {
        // The value given back is the requested model, not anything read from the payload.
        return answer(l(callback), response, matterProductModel);
    }

    /** A code sent. */
    public static Object handleResponse(Function1 callback, SSM3ResponsePayload response) {
        return answer(callback, response, Unit.INSTANCE);
    }

    /** A code renamed. */
    public static Object processResponse(Function1 callback, SSM3ResponsePayload response) {
        return answer(callback, response, Unit.INSTANCE);
    }

    /** A code deleted. */
    public static Object consumeResponse(Function1 callback, SSM3ResponsePayload response) {
        return answer(callback, response, Unit.INSTANCE);
    }

    /** The IR mode: 0 sending, 1 learning. */
    public static Object acceptResponse(Function1 callback, SSM3ResponsePayload response) {
        // On success the value is the first payload byte, and on failure it is null.
        return answer(callback, response, response.isSuccess() ? response.getPayload()[0] : null);
    }

    /**
     * These eight bodies are the same: the answer carries only success or failure.
     */
    public static Object receiveResponse(Function1 callback, SSM3ResponsePayload response) {
        return answer(callback, response, Unit.INSTANCE);
    }

    public static Object applyResponse(Function1 callback, SSM3ResponsePayload response) {
        return answer(callback, response, Unit.INSTANCE);
    }

    public static Object deliverResponse(Function1 callback, SSM3ResponsePayload response) {
        return answer(callback, response, Unit.INSTANCE);
    }

    public static Object forwardResponse(Function1 callback, SSM3ResponsePayload response) {
        return answer(callback, response, Unit.INSTANCE);
    }

    public static Object completeResponse(Function1 callback, SSM3ResponsePayload response) {
        return answer(callback, response, Unit.INSTANCE);
    }

    public static Object finishResponse(Function1 callback, SSM3ResponsePayload response) {
        return answer(callback, response, Unit.INSTANCE);
    }

    public static Object resolveResponse(Function1 callback, SSM3ResponsePayload response) {
        return answer(callback, response, Unit.INSTANCE);
    }

    public static Object reportResponse(Function1 callback, SSM3ResponsePayload response) {
        return answer(callback, response, Unit.INSTANCE);
    }

    /**
     * Both bodies pass the result on unchanged.
     */
    public static Object handleResult(Function1 callback, i_2 result) {
        callback.invoke(result);
        return Unit.INSTANCE;
    }

    public static Object processResult(Function1 callback, i_2 result) {
        callback.invoke(result);
        return Unit.INSTANCE;
    }

    /** Hands the caller the hub itself. */
    public static Object handleDevice(Function1 callback, CHHub3Device device) {
        // Always succeeds, with no Bluetooth traffic.
        return ok(callback, device);
    }
}
