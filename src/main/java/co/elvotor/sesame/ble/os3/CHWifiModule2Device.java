/*
 * Drives a Wi-Fi module over Bluetooth: each public call sends one command item with its payload
 * and a response handler, while data the module sends unasked is decoded in onGattSesamePublish.
 * The static methods at the end are the bodies of those answers. o handles the login reply: it
 * fills mechSetting and the network status, marks the device logged in and then asks for the lock
 * list. mechSetting is the shared state: the login and the SSID and password answers write it, and
 * every delegate call that reports a setting passes that same object. Delegate calls are always
 * posted to MAIN.
 */
package co.elvotor.sesame.ble.os3;


import co.elvotor.sesame.ble.SSM3PublishPayload;
import co.elvotor.sesame.ble.SSM3ResponsePayload;
import co.elvotor.sesame.ble.os3.base.CHSesameOS3;
import co.elvotor.sesame.open.device.CHDeviceStatus;
import co.elvotor.sesame.open.device.CHDevices;
import co.elvotor.sesame.open.device.CHProductModel;
import co.elvotor.sesame.open.device.CHWifiModule2;
import co.elvotor.sesame.open.device.CHWifiModule2Delegate;
import co.elvotor.sesame.open.device.CHWifiModule2MechSettings;
import co.elvotor.sesame.open.device.CHWifiModule2NetWorkStatus;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.UUID;

import kotlin.jvm.functions.Function1;

import y5.i_2;
import kotlin.Unit;

/**
 * A Wi-Fi Module 2 over Bluetooth. Items: 80 scan (each network published as 81: signal as a
 * little-endian short, then the SSID), 82 SSID, 83 password, 84 join (the network status, one
 * flag byte, published as 85), 86 firmware update (the progress in percent published as 87), and
 * the lock keys as on a keypad (70 to 73). Its login reply is the header (8 bytes), the network
 * status byte, the SSID length and the SSID.
 */
public class CHWifiModule2Device extends CHSesameOS3 implements CHWifiModule2 {
    public static final byte SCAN_WIFI = 80;
    public static final byte WIFI_SSID = 81;
    public static final byte SET_SSID = 82;
    public static final byte SET_PASSWORD = 83;
    public static final byte CONNECT_WIFI = 84;
    public static final byte NETWORK_STATUS = 85;
    public static final byte UPDATE_FIRMWARE = 86;
    public static final byte OTA_PROGRESS = 87;

    /**
     * Both fields start as null. The login reply fills in the SSID, and the SSID and password
     * answers later overwrite them. The same instance is handed to the delegate each time it
     * changes.
     */
    public CHWifiModule2MechSettings mechSetting = new CHWifiModule2MechSettings(null, null);

    public CHWifiModule2Device() {
        this.productModel = CHProductModel.WM2;
    }

    @Override
    public CHWifiModule2MechSettings getMechSetting() {
        return this.mechSetting;
    }

    @Override
    public void scanWifiSSID(Function1 result) {
        // The answer only acknowledges the scan. Each network found arrives later as a WIFI_SSID
        // publish.
        sendCommand(SCAN_WIFI, new byte[0], new TouchProResponseDispatcher(21, l(result)));
    }

    @Override
    public void setWifiSSID(String ssid, Function1 result) {
        // The SSID goes as its bare UTF-8 bytes with no length prefix, so an empty string sends an
        // empty payload.
        sendCommand(SET_SSID, utf8(ssid), new WifiModule2ResponseHandler(this, l(result), 1));
    }

    @Override
    public void setWifiPassword(String password, Function1 result) {
        sendCommand(SET_PASSWORD, utf8(password), new WifiModule2ResponseHandler(this, l(result), 2));
    }

    @Override
    public void connectWifi(Function1 result) {
        sendCommand(CONNECT_WIFI, new byte[0], new TouchProResponseDispatcher(22, l(result)));
    }

    /** The module fetches its firmware over its network itself; its progress comes to the delegate. */
    @Override
    public void updateFirmware(Function1 result) {
        sendCommand(UPDATE_FIRMWARE, new byte[0], new TouchProResponseDispatcher(28, l(result)));
    }

    @Override
    public void insertSesames(CHDevices sesame, Function1 result) {
        insertSesame(sesame, result);
    }

    @Override
    public void insertSesame(CHDevices sesame, Function1 result) {
        // A device without a key fails at once, and nothing is sent to the module.
        if (sesame.getKey() == null) {
            fail(result, "The app holds no key of that lock");
            return;
        }
        sendCommand(CHSesameTouchProDevice.INSERT_SESAME, CHSesameTouchProDevice.keyOf(sesame), new TouchProResponseDispatcher(23, l(result)));
    }

    @Override
    public void removeSesame(String deviceId, Function1 result) {
        // UUID.fromString throws on a malformed id before any command is sent.
        sendCommand(CHSesameTouchProDevice.REMOVE_SESAME, CHSesameTouchProDevice.uuidBytes(UUID.fromString(deviceId)), new TouchProResponseDispatcher(24, l(result)));
    }

    @Override
    public void getSesames(Function1 result) {
        sendCommand(CHSesameTouchProDevice.SESAMES, new byte[0], new TouchProResponseDispatcher(25, l(result)));
    }

    @Override
    public void getVersionTag(Function1 result) {
        sendCommand(VERSION_TAG, new byte[0], new TouchProResponseDispatcher(27, l(result)));
    }

    @Override
    protected Function1 loginHandler() {
        // Its callback does nothing, because a successful login acts on the device itself rather
        // than reporting to a caller.
        return new WifiModule2ResponseHandler(this, l(STATIC_NOOP));
    }

    @Override
    protected Function1 connectHandler() {
        return r -> {
            // On a failed connect, every command still waiting gets failed.
            if (!((i_2) r).isSuccess()) {
                failWaiting();
            }
            return Unit.INSTANCE;
        };
    }

    /** Runs a delegate call on the main thread when the delegate is a Wi-Fi Module 2 delegate. */
    protected final void tellDelegate(java.util.function.Consumer<CHWifiModule2Delegate> call) {
        // The delegate is read when the posted task runs, not when it is posted. A delegate of any
        // other type is skipped without notice.
        MAIN.post(() -> {
            Object delegate = getDelegate();
            if (delegate instanceof CHWifiModule2Delegate) {
                call.accept((CHWifiModule2Delegate) delegate);
            }
        });
    }

    @Override
    public void onGattSesamePublish(SSM3PublishPayload payload) {
        byte[] data = payload.getPayload();
        switch (payload.getCmdItCode()) {
            case WIFI_SSID: {
                // The cast to short makes the signal signed, so the bytes C4 FF give 0xFFC4, which
                // is -60.
                short rssi = (short) u16(data, 0);
                // The SSID is everything after the two signal bytes; for example, an 8-byte
                // payload yields a 6-byte SSID.
                String ssid = new String(data, 2, data.length - 2, StandardCharsets.UTF_8);
                tellDelegate(d -> d.onScanWifiSID(this, ssid, rssi));
                break;
            }
            case NETWORK_STATUS:
                // The whole publish payload becomes the new status.
                setMechStatus(new CHWifiModule2NetWorkStatus(data));
                break;
            case OTA_PROGRESS:
                tellDelegate(d -> d.onOTAProgress(this, data[0]));
                break;
            case CHSesameTouchProDevice.SESAME_KEYS: {
                // The map is parsed before posting, so the posted lambda only captures the
                // finished map, and LinkedHashMap keeps the module's order.
                LinkedHashMap<String, String> keys = CHSesameTouchProDevice.sesameKeys(data);
                tellDelegate(d -> d.onSSM2KeysChanged(this, keys));
                break;
            }
            // Other items are ignored.
            default:
                break;
        }
    }

    // ----- WifiModule2ResponseHandler

    /** The answer to the login: the network status and the network joined, then the waiting commands and the lock keys. */
    public static Object o(Function1 callback, CHWifiModule2Device device, SSM3ResponsePayload response) {
        // A failed login fails the waiting commands and drops the connection, so the device is not
        // left half logged in.
        if (!response.isSuccess()) {
            device.failWaiting();
            device.disconnect(STATIC_NOOP);
            return Unit.INSTANCE;
        }
        byte[] login = response.getPayload();
        // The mask keeps lengths from 128 to 255 positive. For a length byte of 5, the SSID is
        // read from bytes 10 to 14.
        int ssidLength = login[9] & 0xFF;
        // A length of 0 stores null rather than an empty string.
        device.mechSetting.setWifiSSID(ssidLength == 0 ? null : new String(login, 10, ssidLength, StandardCharsets.UTF_8));
        // Bytes 8 to 9 (exclusive) form a one-byte array that holds only the flag byte.
        device.setMechStatus(new CHWifiModule2NetWorkStatus(Arrays.copyOfRange(login, 8, 9)));
        device.setDeviceStatus(CHDeviceStatus.LoggedIn);
        device.loggedIn();
        // This runs only after the status is LoggedIn, so the lock list is requested on a session
        // that is already up. Its answer goes to a no-op callback.
        device.getSesames(STATIC_NOOP);
        return ok(callback, Unit.INSTANCE);
    }

    /** The SSID the module took. */
    public static Object h(Function1 callback, CHWifiModule2Device device, SSM3ResponsePayload response) {
        if (response.isSuccess()) {
            // A successful answer replaces the stored SSID with the module's echo, and the
            // delegate hears of it.
            device.mechSetting.setWifiSSID(new String(response.getPayload(), StandardCharsets.UTF_8));
            device.tellDelegate(d -> d.onAPSettingChanged(device, device.mechSetting));
        }
        // The caller gets the stored SSID: the new one on success, or the previous one (possibly
        // null) on failure.
        return answer(callback, response, device.mechSetting.getWifiSSID());
    }

    /** The password the module took. */
    public static Object t(Function1 callback, CHWifiModule2Device device, SSM3ResponsePayload response) {
        if (response.isSuccess()) {
            device.mechSetting.setWifiPassWord(new String(response.getPayload(), StandardCharsets.UTF_8));
            device.tellDelegate(d -> d.onAPSettingChanged(device, device.mechSetting));
        }
        return answer(callback, response, Unit.INSTANCE);
    }

    /** A network status the module answered with. */
    public static Object l(Function1 callback, CHWifiModule2Device device, SSM3ResponsePayload response) {
        // A successful answer with an empty payload leaves the status unchanged.
        if (response.isSuccess() && response.getPayload().length > 0) {
            device.setMechStatus(new CHWifiModule2NetWorkStatus(response.getPayload()));
        }
        return answer(callback, response, Unit.INSTANCE);
    }

    // ----- TouchProResponseDispatcher 21 to 27

    /** The scan started: the networks come to the delegate. */
    public static Object i(Function1 callback, SSM3ResponsePayload response) {
        return answer(callback, response, Unit.INSTANCE);
    }

    /** The module is joining the network; its status comes as it changes. */
    public static Object q(Function1 callback, SSM3ResponsePayload response) {
        return answer(callback, response, Unit.INSTANCE);
    }

    public static Object m(Function1 callback, SSM3ResponsePayload response) {
        return answer(callback, response, Unit.INSTANCE);
    }

    public static Object p(Function1 callback, SSM3ResponsePayload response) {
        return answer(callback, response, Unit.INSTANCE);
    }

    public static Object r(Function1 callback, SSM3ResponsePayload response) {
        return answer(callback, response, Unit.INSTANCE);
    }

    public static Object n(Function1 callback, i_2 result) {
        // The result is passed to the callback unchanged.
        callback.invoke(result);
        return Unit.INSTANCE;
    }

    /** The firmware version text. */
    public static Object k(Function1 callback, SSM3ResponsePayload response) {
        // The payload is decoded before answer looks at the result code, so this runs on failures
        // too.
        return answer(callback, response, new String(response.getPayload(), StandardCharsets.UTF_8));
    }

    /** An answer nobody waits for. */
    public static Object j(SSM3ResponsePayload response) {
        return Unit.INSTANCE;
    }
}
