/*
 * Drives a keypad. It has one family of list, mode, delete and rename commands per entry kind,
 * each built from the kind's base item code, plus commands for the lock keys it holds and for its
 * version. Command answers report only success, a mode byte, a name or the tag "BLE". The entries
 * themselves arrive as publishes, which onGattSesamePublish wraps as successful answers and O
 * splits into kind and event, telling AppDelegateHost or the delegate on the main thread. Login
 * stores the status, marks the device LoggedIn, runs the waiting commands and then asks for the
 * lock keys.
 */
package co.elvotor.sesame.ble.os3;


import app.sesame.delegate.AppDelegateHost;

import co.elvotor.server.ContextFunction;
import co.elvotor.sesame.ble.SSM3PublishPayload;
import co.elvotor.sesame.ble.SSM3ResponsePayload;
import co.elvotor.sesame.ble.os2.ByteRangeUtils;
import co.elvotor.sesame.ble.os3.base.CHSesameOS3;
import co.elvotor.sesame.open.device.CHDeviceStatus;
import co.elvotor.sesame.open.device.CHDevices;
import co.elvotor.sesame.open.device.CHProductModel;
import co.elvotor.sesame.open.device.CHSesameProtocolMechStatus;
import co.elvotor.sesame.open.device.CHSesameTouchPro;
import co.elvotor.sesame.open.device.CHSesameTouchProDelegate;
import co.elvotor.sesame.utils.DataExtentionKt;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.UUID;

import kotlin.jvm.functions.Function1;

import y5.i_2;
import kotlin.Unit;
import kotlin.text.MatchResult;

/**
 * A keypad over Bluetooth: Touch, Touch Pro, Face and Face Pro. Each kind of entry (cards 20,
 * fingerprints 30, passcodes 40, faces 50, palms 60) has item codes from its base: +0 list, +1 mode
 * get, +2 mode set, +3 delete, +4 rename; the keypad publishes +5 list start, +6 an entry, +7 list
 * end, +8 an entry added or changed, +3 an entry deleted and +9 a mode change. Entries are in the
 * CHSesameTouchCard layout. The keys of locks it holds: 70 insert, 71 remove, 72 list, published
 * as 73 (16-byte id, name length, name, each).
 */
public final class CHSesameTouchProDevice extends CHSesameOS3 implements CHSesameTouchPro {
    public static final byte CARD = 20;
    public static final byte FINGER = 30;
    public static final byte PASSCODE = 40;
    public static final byte FACE = 50;
    public static final byte PALM = 60;
    public static final byte INSERT_SESAME = 70;
    public static final byte REMOVE_SESAME = 71;
    public static final byte SESAMES = 72;
    public static final byte SESAME_KEYS = 73;

    public CHSesameTouchProDevice() {
        this.productModel = CHProductModel.SSMTouchPro;
    }

    private static byte[] idBytes(String id) {
        // Ids travel as the bytes of their hex text.
        return DataExtentionKt.hexToBytes(id);
    }

    private static byte[] rename(String id, String name) {
        byte[] idBytes = idBytes(id);
        // The rename payload is the id length byte, the id bytes, then the name bytes from utf8.
        // The name has no length byte of its own, so it runs to the end of the payload.
        return concat(concat(new byte[]{(byte) idBytes.length}, idBytes), utf8(name));
    }

    /**
     * Cards ("c") and passcodes ("p") of a keypad out of Bluetooth reach come from the cloud: the
     * list request answers with the type under which the server keeps their names.
     */
    @Override
    public void cards(Function1 result) {
        // A null address means the keypad is out of Bluetooth reach. The caller gets "c" at once
        // and nothing is sent.
        if (this.address == null) {
            ok(result, "c");
            return;
        }
        sendCommand(CARD, new byte[0], new TouchProResponseDispatcher(0, l(result)));
    }

    @Override
    public void cardModeGet(Function1 result) {
        // A mode request sends an empty payload; the answer's first byte is the mode.
        sendCommand((byte) (CARD + 1), new byte[0], new TouchProResponseDispatcher(1, l(result)));
    }

    @Override
    public void cardModeSet(byte mode, Function1 result) {
        // A mode set sends the single mode byte.
        sendCommand((byte) (CARD + 2), new byte[]{mode}, new TouchProResponseDispatcher(2, l(result)));
    }

    @Override
    public void cardDelete(String id, Function1 result) {
        // A delete sends the id bytes alone.
        sendCommand((byte) (CARD + 3), idBytes(id), new TouchProResponseDispatcher(3, l(result)));
    }

    @Override
    public void cardChange(String id, String name, Function1 result) {
        sendCommand((byte) (CARD + 4), rename(id, name), new TouchProResponseDispatcher(4, l(result)));
    }

    @Override
    public void fingerPrints(Function1 result) {
        sendCommand(FINGER, new byte[0], new TouchProResponseDispatcher(5, l(result)));
    }

    @Override
    public void fingerPrintModeGet(Function1 result) {
        sendCommand((byte) (FINGER + 1), new byte[0], new TouchProResponseDispatcher(6, l(result)));
    }

    @Override
    public void fingerPrintModeSet(byte mode, Function1 result) {
        sendCommand((byte) (FINGER + 2), new byte[]{mode}, new TouchProResponseDispatcher(7, l(result)));
    }

    @Override
    public void fingerPrintDelete(String id, Function1 result) {
        sendCommand((byte) (FINGER + 3), idBytes(id), new TouchProResponseDispatcher(8, l(result)));
    }

    @Override
    public void fingerPrintsChange(String id, String name, Function1 result) {
        sendCommand((byte) (FINGER + 4), rename(id, name), new TouchProResponseDispatcher(9, l(result)));
    }

    @Override
    public void keyBoardPassCode(Function1 result) {
        // Passcodes use the same fallback, answering "p".
        if (this.address == null) {
            ok(result, "p");
            return;
        }
        sendCommand(PASSCODE, new byte[0], new TouchProResponseDispatcher(10, l(result)));
    }

    @Override
    public void keyBoardPassCodeModeGet(Function1 result) {
        sendCommand((byte) (PASSCODE + 1), new byte[0], new TouchProResponseDispatcher(12, l(result)));
    }

    @Override
    public void keyBoardPassCodeModeSet(byte mode, Function1 result) {
        sendCommand((byte) (PASSCODE + 2), new byte[]{mode}, new TouchProResponseDispatcher(13, l(result)));
    }

    @Override
    public void keyBoardPassCodeDelete(String id, Function1 result) {
        sendCommand((byte) (PASSCODE + 3), idBytes(id), new TouchProResponseDispatcher(14, l(result)));
    }

    @Override
    public void keyBoardPassCodeChange(String id, String name, Function1 result) {
        sendCommand((byte) (PASSCODE + 4), rename(id, name), new TouchProResponseDispatcher(15, l(result)));
    }

    @Override
    public void faces(Function1 result) {
        // Face and palm lists are not gated on the address, unlike cards and passcodes.
        sendCommand(FACE, new byte[0], new TouchProResponseDispatcher(17, l(result)));
    }

    @Override
    public void faceModeGet(Function1 result) {
        sendCommand((byte) (FACE + 1), new byte[0], new TouchProResponseDispatcher(18, l(result)));
    }

    @Override
    public void faceModeSet(byte mode, Function1 result) {
        sendCommand((byte) (FACE + 2), new byte[]{mode}, new TouchProResponseDispatcher(20, l(result)));
    }

    @Override
    public void faceDelete(String id, Function1 result) {
        // Face and palm commands answer through Os3ResponseDispatcher rather than
        // TouchProResponseDispatcher.
        sendCommand((byte) (FACE + 3), idBytes(id), new Os3ResponseDispatcher(15, l(result)));
    }

    @Override
    public void faceChange(String id, String name, Function1 result) {
        // The new name goes to ContextFunction, so handleTextResponse can hand it back to the
        // caller.
        sendCommand((byte) (FACE + 4), rename(id, name), new ContextFunction(name, l(result), 8));
    }

    @Override
    public void palms(Function1 result) {
        sendCommand(PALM, new byte[0], new Os3ResponseDispatcher(17, l(result)));
    }

    @Override
    public void palmModeGet(Function1 result) {
        sendCommand((byte) (PALM + 1), new byte[0], new Os3ResponseDispatcher(18, l(result)));
    }

    @Override
    public void palmModeSet(byte mode, Function1 result) {
        sendCommand((byte) (PALM + 2), new byte[]{mode}, new Os3ResponseDispatcher(19, l(result)));
    }

    @Override
    public void palmDelete(String id, Function1 result) {
        sendCommand((byte) (PALM + 3), idBytes(id), new Os3ResponseDispatcher(22, l(result)));
    }

    @Override
    public void palmChange(String id, String name, Function1 result) {
        sendCommand((byte) (PALM + 4), rename(id, name), new Os3ResponseDispatcher(21, l(result)));
    }

    @Override
    public void insertSesame(CHDevices sesame, Function1 result) {
        if (sesame.getKey() == null) {
            // Without a key there is nothing to copy into the keypad, so the caller is failed and
            // no command goes out.
            fail(result, "The app holds no key of that lock");
            return;
        }
        sendCommand(INSERT_SESAME, keyOf(sesame), new Os3ResponseDispatcher(23, l(result)));
    }

    @Override
    public void removeSesame(String deviceId, Function1 result) {
        // The device id string is parsed as a UUID and sent as its 16 bytes. UUID.fromString
        // throws on a malformed id before anything is sent.
        sendCommand(REMOVE_SESAME, uuidBytes(UUID.fromString(deviceId)), new Os3ResponseDispatcher(24, l(result)));
    }

    @Override
    public void getSesames(Function1 result) {
        sendCommand(SESAMES, new byte[0], new Os3ResponseDispatcher(25, l(result)));
    }

    @Override
    public void getVersionTag(Function1 result) {
        sendCommand(VERSION_TAG, new byte[0], new Os3ResponseDispatcher(26, l(result)));
    }

    /** A lock's key as a connector keeps it: id, secret key, model byte, key index and the model name. */
    public static byte[] keyOf(CHDevices sesame) {
        // The model name follows the fixed head with no length byte and ends the payload.
        return concat(keyHead(sesame), utf8(sesame.getProductModel().deviceModelName()));
    }

    /** The fixed 35 bytes of a lock's key: id, secret key, model byte and key index. */
    public static byte[] keyHead(CHDevices sesame) {
        // The 16 id bytes from uuidBytes come first, then the secret key decoded from hex.
        byte[] head = concat(uuidBytes(sesame.getDeviceId()), DataExtentionKt.hexToBytes(sesame.getKey().getSecretKey()));
        head = concat(head, new byte[]{(byte) sesame.getProductModel().productType()});
        return concat(head, DataExtentionKt.hexToBytes(sesame.getKey().getKeyIndex()));
    }

    public static byte[] uuidBytes(UUID id) {
        // ByteBuffer writes big-endian by default: the most significant 8 bytes, then the least
        // significant 8 bytes, the same order the UUID prints in.
        return ByteBuffer.allocate(16).putLong(id.getMostSignificantBits()).putLong(id.getLeastSignificantBits()).array();
    }

    /** The lock keys a connector published: device id to name. */
    public static LinkedHashMap<String, String> sesameKeys(byte[] data) {
        LinkedHashMap<String, String> keys = new LinkedHashMap<>();
        int at = 0;
        // Each record is 16 id bytes, one name length byte and the name; fewer than 17 bytes left
        // end the loop. Example: 16 id bytes, then 3, then "abc" give one entry and move at to 20.
        while (at + 17 <= data.length) {
            ByteBuffer id = ByteBuffer.wrap(data, at, 16);
            int nameLength = data[at + 16] & 0xFF;
            // A repeated id replaces the earlier name but keeps its first place in the order.
            keys.put(new UUID(id.getLong(), id.getLong()).toString(), new String(data, at + 17, nameLength, StandardCharsets.UTF_8));
            at += 17 + nameLength;
        }
        return keys;
    }

    @Override
    protected Function1 loginHandler() {
        return new TouchProResponseHandler(this, 0);
    }

    @Override
    protected Function1 connectHandler() {
        return new TouchProResponseHandler(this, 1);
    }

    @Override
    public void onGattSesamePublish(SSM3PublishPayload payload) {
        // Publishes carry no result code, so each is wrapped as a success answer with its item
        // code and payload, and runs through the same handler path as answers.
        new TouchProResponseHandler(this, 4).invoke(new SSM3ResponsePayload(payload.getCmdItCode(), RESULT_SUCCESS, payload.getPayload()));
    }

    /** Runs a delegate call of a keypad event without a job of its own, on the main thread. */
    private void tellDelegate(java.util.function.Consumer<CHSesameTouchProDelegate> call) {
        // The delegate is read when the posted job runs, not when tellDelegate is called. A
        // delegate that is not a CHSesameTouchProDelegate is told nothing.
        MAIN.post(() -> {
            Object delegate = getDelegate();
            if (delegate instanceof CHSesameTouchProDelegate) {
                call.accept((CHSesameTouchProDelegate) delegate);
            }
        });
    }

    private static Object mode(Function1 callback, SSM3ResponsePayload response) {
        // On success the first payload byte is the mode; on failure answer gets null.
        return answer(callback, response, response.isSuccess() ? response.getPayload()[0] : null);
    }

    // ----- TouchProResponseHandler

    /** The answer to the login: the battery, then the waiting commands and the lock keys. */
    public static Object s(CHSesameTouchProDevice device, SSM3ResponsePayload response) {
        if (!response.isSuccess()) {
            device.failWaiting();
            device.disconnect(STATIC_NOOP);
            return Unit.INSTANCE;
        }
        // Bytes 8 through 15 of the login reply, the eight status bytes.
        device.setMechStatus(new CHSesameProtocolMechStatus(ByteRangeUtils.copyRange(response.getPayload(), 8, 15)));
        device.setDeviceStatus(CHDeviceStatus.LoggedIn);
        device.loggedIn();
        // After every login the lock keys are requested with STATIC_NOOP as the callback. The list
        // itself comes as a SESAME_KEYS publish, handled in O.
        device.getSesames(STATIC_NOOP);
        return Unit.INSTANCE;
    }

    /** A connection that a waiting command started: when it fails, the waiting commands fail. */
    public static Object n(CHSesameTouchProDevice device, i_2 result) {
        if (!result.isSuccess()) {
            // Only a failed connection matters: it fails the commands waiting on it.
            device.failWaiting();
        }
        return Unit.INSTANCE;
    }

    public static Object t(CHSesameTouchProDevice device, i_2 result) {
        // Ignores its result and always returns Unit.
        return Unit.INSTANCE;
    }

    public static Object u(CHSesameTouchProDevice device, i_2 result) {
        return Unit.INSTANCE;
    }

    /** What the keypad published: entries, modes, lock keys and battery, told to the delegate. */
    public static Object O(CHSesameTouchProDevice device, SSM3ResponsePayload publish) {
        int item = publish.getCmdItCode();
        byte[] data = publish.getPayload();
        // Status and key publishes are matched before the split by tens.
        if (item == MECH_STATUS) {
            device.setMechStatus(new CHSesameProtocolMechStatus(data));
            return Unit.INSTANCE;
        }
        if (item == SESAME_KEYS) {
            // Each lock's id, with its model byte and key state, as the keypad keeps them.
            LinkedHashMap<String, byte[]> keys = new LinkedHashMap<>();
            for (java.util.Map.Entry<String, String> key : sesameKeys(data).entrySet()) {
                // The value stays -1 when no model's name matches; if several match, the last one
                // in values() order wins. The second byte is always 0.
                byte model = -1;
                for (CHProductModel each : CHProductModel.values()) {
                    if (each.deviceModelName().equals(key.getValue())) model = (byte) each.productType();
                }
                keys.put(key.getKey(), new byte[]{model, 0});
            }
            // The delegate is told through tellDelegate, so the call runs on the main thread.
            device.tellDelegate(d -> d.onSSM2KeysChanged(device, keys));
            return Unit.INSTANCE;
        }
        // The tens give the kind and the units give the event. Item 26 is kind 20 (cards) with
        // event 6, one card entry; item 33 is a fingerprint deleted.
        int kind = item / 10 * 10;
        int event = item % 10;
        AppDelegateHost host = AppDelegateHost.INSTANCE;
        // Only events 3, 6 and 8 carry an entry, and only event 9 carries a mode in data[0]. Other
        // events leave these as null and 0, and no branch reads them then.
        CHSesameTouchCard entry = (event == 3 || event == 6 || event == 8) ? new CHSesameTouchCard(data) : null;
        byte mode = event == 9 ? data[0] : 0;
        switch (kind) {
            case CARD:
                if (event == 5) host.cardReceiveStart(device);
                else if (event == 6) host.cardReceive(device, entry.getCardID(), entry.getCardName(), entry.getCardType());
                else if (event == 7) host.cardReceiveEnd(device);
                else if (event == 8) host.cardChanged(device, entry.getCardID(), entry.getCardName(), entry.getCardType());
                else if (event == 3) host.cardDelete(device, entry.getCardID());
                else if (event == 9) host.cardModeChanged(device, mode);
                break;
            case FINGER:
                if (event == 5) host.fingerPrintReceiveStart(device);
                else if (event == 6) host.fingerPrintReceive(device, entry.getCardID(), entry.getCardName(), entry.getCardType());
                else if (event == 7) host.fingerPrintReceiveEnd(device);
                else if (event == 8) host.fingerPrintChanged(device, entry.getCardID(), entry.getCardName(), entry.getCardType());
                else if (event == 3) host.fingerDelete(device, entry.getCardID());
                else if (event == 9) host.fingerModeChange(device, mode);
                break;
            case PASSCODE:
                if (event == 5) host.keyBoardReceiveStart(device);
                else if (event == 6) host.keyBoardReceive(device, entry.getCardID(), entry.getCardName(), entry.getCardType());
                else if (event == 7) host.keyBoardReceiveEnd(device);
                else if (event == 8) host.keyBoardChanged(device, entry.getCardID(), entry.getCardName(), entry.getCardType());
                else if (event == 3) host.keyBoardDelete(device, entry.getCardID());
                else if (event == 9) host.keyBoardModeChange(device, mode);
                break;
            case FACE:
                // Faces report both a received entry and a change through faceReceive; their
                // start, end and delete events pass without a call.
                if (event == 6 || event == 8) host.faceReceive(device, new CHSesameTouchFace(entry.getCardID(), entry.getCardName(), entry.getCardType()));
                else if (event == 9) host.faceModeChanged(device, mode);
                break;
            case PALM:
                if (event == 6 || event == 8) {
                    CHSesameTouchFace palm = new CHSesameTouchFace(entry.getCardID(), entry.getCardName(), entry.getCardType());
                    // Palms go to the delegate through tellDelegate instead of to AppDelegateHost.
                    device.tellDelegate(d -> d.onPalmReceive(device, palm));
                } else if (event == 9) {
                    device.tellDelegate(d -> d.onPalmModeChanged(device, mode));
                }
                break;
            default:
                // Kinds other than the five entry kinds pass without a call.
                break;
        }
        return Unit.INSTANCE;
    }

    // ----- TouchProResponseDispatcher 0 to 20

    /** A card list request: the cards come to the delegate over Bluetooth. */
    public static Object k(Function1 callback, SSM3ResponsePayload response) {
        // "BLE" tells the caller the cards come as publishes, not from the cloud the way "c" does.
        return answer(callback, response, "BLE");
    }

    public static Object K(Function1 callback, SSM3ResponsePayload response) {
        return mode(callback, response);
    }

    public static Object P(Function1 callback, SSM3ResponsePayload response) {
        return mode(callback, response);
    }

    public static Object B(Function1 callback, SSM3ResponsePayload response) {
        return answer(callback, response, Unit.INSTANCE);
    }

    public static Object W(Function1 callback, SSM3ResponsePayload response) {
        return answer(callback, response, Unit.INSTANCE);
    }

    /** A fingerprint list request: the fingerprints come to the delegate. */
    public static Object y(Function1 callback, SSM3ResponsePayload response) {
        return answer(callback, response, "BLE");
    }

    public static Object N(Function1 callback, SSM3ResponsePayload response) {
        return mode(callback, response);
    }

    public static Object E(Function1 callback, SSM3ResponsePayload response) {
        return mode(callback, response);
    }

    public static Object D(Function1 callback, SSM3ResponsePayload response) {
        return answer(callback, response, Unit.INSTANCE);
    }

    public static Object T(Function1 callback, SSM3ResponsePayload response) {
        return answer(callback, response, Unit.INSTANCE);
    }

    /** A passcode list request: the passcodes come to the delegate over Bluetooth. */
    public static Object M(Function1 callback, SSM3ResponsePayload response) {
        return answer(callback, response, "BLE");
    }

    public static Object i(Function1 callback, i_2 result) {
        // The result object is passed on as it is.
        callback.invoke(result);
        return Unit.INSTANCE;
    }

    public static Object V(Function1 callback, SSM3ResponsePayload response) {
        return mode(callback, response);
    }

    public static Object C(Function1 callback, SSM3ResponsePayload response) {
        return mode(callback, response);
    }

    public static Object Z(Function1 callback, SSM3ResponsePayload response) {
        return answer(callback, response, Unit.INSTANCE);
    }

    public static Object z(Function1 callback, SSM3ResponsePayload response) {
        return answer(callback, response, Unit.INSTANCE);
    }

    public static Object X(Function1 callback, i_2 result) {
        callback.invoke(result);
        return Unit.INSTANCE;
    }

    /** A face list request: the faces come to the delegate. */
    public static Object h(Function1 callback, SSM3ResponsePayload response) {
        return answer(callback, response, "BLE");
    }

    public static Object L(Function1 callback, SSM3ResponsePayload response) {
        return mode(callback, response);
    }

    public static Object J(Function1 callback, i_2 result) {
        callback.invoke(result);
        return Unit.INSTANCE;
    }

    public static Object w(Function1 callback, SSM3ResponsePayload response) {
        return mode(callback, response);
    }

    // ----- Os3ResponseDispatcher 14 to 29

    /** Hands the caller the keypad itself. */
    public static Object H(Function1 callback, CHSesameTouchProDevice device) {
        return ok(callback, device);
    }

    /** A face deleted. */
    public static Object R(Function1 callback, SSM3ResponsePayload response) {
        return answer(callback, response, Unit.INSTANCE);
    }

    public static Object A(Function1 callback, i_2 result) {
        callback.invoke(result);
        return Unit.INSTANCE;
    }

    /** A palm list request: the palms come to the delegate. */
    public static Object Q(Function1 callback, SSM3ResponsePayload response) {
        return answer(callback, response, "BLE");
    }

    public static Object F(Function1 callback, SSM3ResponsePayload response) {
        return mode(callback, response);
    }

    public static Object j(Function1 callback, SSM3ResponsePayload response) {
        return mode(callback, response);
    }

    public static Object q(Function1 callback, i_2 result) {
        callback.invoke(result);
        return Unit.INSTANCE;
    }

    /** A palm renamed. */
    public static Object v(Function1 callback, SSM3ResponsePayload response) {
        return answer(callback, response, Unit.INSTANCE);
    }

    /** A palm deleted. */
    public static Object Y(Function1 callback, SSM3ResponsePayload response) {
        return answer(callback, response, Unit.INSTANCE);
    }

    /** A lock's key inserted. */
    public static Object l(Function1 callback, SSM3ResponsePayload response) {
        return answer(callback, response, Unit.INSTANCE);
    }

    /** A lock's key removed. */
    public static Object o(Function1 callback, SSM3ResponsePayload response) {
        return answer(callback, response, Unit.INSTANCE);
    }

    /** The lock keys request: the keys come to the delegate. */
    public static Object S(Function1 callback, SSM3ResponsePayload response) {
        // The key list itself comes as a SESAME_KEYS publish; this answer only reports success.
        return answer(callback, response, Unit.INSTANCE);
    }

    /** The firmware version text. */
    public static Object x(Function1 callback, SSM3ResponsePayload response) {
        return answer(callback, response, new String(response.getPayload(), StandardCharsets.UTF_8));
    }

    public static Object r(Function1 callback, SSM3ResponsePayload response) {
        return answer(callback, response, Unit.INSTANCE);
    }

    public static Object p(Function1 callback, SSM3ResponsePayload response) {
        return answer(callback, response, Unit.INSTANCE);
    }

    public static Object I(Function1 callback, SSM3ResponsePayload response) {
        return answer(callback, response, Unit.INSTANCE);
    }

    // ----- others

    /** A face renamed: the caller gets the new name. */
    public static Object handleTextResponse(String name, Function1 callback, SSM3ResponsePayload response) {
        // The name is the one faceChange gave to ContextFunction together with the callback.
        return answer(callback, response, name);
    }

    /** The text of a match. */
    public static Object G(MatchResult match) {
        // String.valueOf gives "null" for a null match and the match's toString otherwise.
        return String.valueOf(match);
    }
}
