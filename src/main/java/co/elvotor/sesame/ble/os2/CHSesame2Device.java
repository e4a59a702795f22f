/*
 * Drives the lock's commands: each public method builds the command's payload bytes and passes
 * them to sendCommand together with a handler object, whose number picks which static body below
 * runs on the answer. A successful login fills mechSetting and the mechanical status, calls
 * loggedIn, then asks for the auto-lock time. Published mechanical statuses go through the same
 * showMechStatus path as the login. The device status is always derived from the mechanical status
 * together with whether mechSetting is configured, so the two fields must be kept current
 * together.
 */
package co.elvotor.sesame.ble.os2;


import co.elvotor.server.ContextFunction;
import co.elvotor.server.PayloadFunction;
import co.elvotor.sesame.ble.CHBaseDevice;
import co.elvotor.sesame.ble.SSM2ResponsePayload;
import co.elvotor.sesame.open.device.CHDeviceStatus;
import co.elvotor.sesame.open.device.CHProductModel;
import co.elvotor.sesame.open.device.CHSesame2;
import co.elvotor.sesame.open.device.CHSesame2History;
import co.elvotor.sesame.open.device.CHSesame2MechSettings;
import co.elvotor.sesame.open.device.CHSesame2MechStatus;

import java.util.ArrayList;
import java.util.Date;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

import y5.i_2;
import kotlin.Unit;

/**
 * A Sesame 2 lock over Bluetooth. Its commands go out through CHBaseDevice; the static methods are
 * the bodies of its callbacks, which the lambda groups of this package (Sesame2DispatchHandler,
 * Sesame2ResponseHandler, DeviceShortResponseHandler, StaticResponseDispatcher) and of the
 * server package (PayloadFunction, ContextFunction) call.
 */
public final class CHSesame2Device extends CHBaseDevice implements CHSesame2 {
    /** The most history records the lock sends for one request. */
    public static final int HISTORY_PAGE = 10;

    /**
     * Null until a login succeeds; afterwards it is replaced by the settings the lock returns to
     * configureLockPosition. While it is null, showMechStatus treats the lock as unconfigured.
     */
    public CHSesame2MechSettings mechSetting;
    /**
     * Written only by p, after the auto-lock query that the login sends. The static bodies
     * handleResponse and processResponse give the time to the caller without storing it here.
     */
    public int autolockSecond;

    public CHSesame2Device() {
        this.productModel = CHProductModel.SS2;
    }

    @Override
    public CHSesame2MechSettings getMechSetting() {
        return this.mechSetting;
    }

    @Override
    public CHSesame2MechStatus getMechStatus() {
        return (CHSesame2MechStatus) this.mechStatus;
    }

    @Override
    public void lock(byte[] historytag, Function1 result) {
        sendCommand(LOCK, tagBytes(historytag), new Sesame2ResponseHandler(l(result), this, 0));
    }

    @Override
    public void unlock(byte[] historytag, Function1 result) {
        sendCommand(UNLOCK, tagBytes(historytag), new Sesame2ResponseHandler(l(result), this, 0));
    }

    /** Unlocks a locked lock and locks any other. */
    @Override
    public void toggle(byte[] historytag, Function1 result) {
        // When no status is known yet (no login and no publish), the null check sends this to
        // lock, so an early toggle always locks.
        if (this.mechStatus != null && this.mechStatus.isInLockRange()) {
            unlock(historytag, result);
        } else {
            lock(historytag, result);
        }
    }

    @Override
    public void configureLockPosition(short lockTarget, short unlockTarget, Function1 result) {
        // The lock target goes first and the unlock target second, each as 16 bits. The handler
        // also carries both targets, but C ignores them and keeps the settings that the lock
        // reports back.
        sendCommand(MECH_SETTING, concat(le16(lockTarget), le16(unlockTarget)), new DeviceShortResponseHandler(this, lockTarget, unlockTarget, l(result), 0));
    }

    @Override
    public void getAutolockSetting(Function1 result) {
        // An empty payload reads the time, and a payload carrying a value writes it; both go to
        // the same item.
        sendCommand(AUTOLOCK, new byte[0], new PayloadFunction(2, l(result)));
    }

    @Override
    public void enableAutolock(int delay, Function1 result) {
        sendCommand(AUTOLOCK, le16(delay), new PayloadFunction(3, l(result)));
    }

    @Override
    public void disableAutolock(Function1 result) {
        // Disabling is only a zero delay, so the lock gets the same command as enableAutolock with
        // 0.
        enableAutolock(0, result);
    }

    @Override
    public void getHistories(Integer cursor, Function1 result) {
        // The cursor goes as two 16-bit halves, first cursor and then cursor >> 16; for example,
        // 70000 yields 70000 and 1 before le16. Without a cursor, four 0xFF bytes go instead.
        byte[] from = cursor != null ? concat(le16(cursor), le16(cursor >> 16)) : new byte[]{-1, -1, -1, -1};
        sendCommand(HISTORY, from, new Sesame2ResponseHandler(l(result), this, 3));
    }

    @Override
    public void getVersionTag(Function1 result) {
        sendCommand(VERSION_TAG, new byte[0], new Sesame2ResponseHandler(l(result), this, 4));
    }

    @Override
    public void enableNotification(String token, Function1 result) {
        setNotifying(token, true, result);
    }

    @Override
    public void disableNotification(String token, Function1 result) {
        setNotifying(token, false, result);
    }

    @Override
    public void isNotificationEnabled(String token, Function1 result) {
        // No command is sent: the ContextFunction runs at once on this device and answers from
        // what the device itself holds.
        new ContextFunction(token, l(result), 5).invoke(this);
    }

    @Override
    protected Function1 registrationHandler(Function1 result) {
        return new Sesame2ResponseHandler(l(result), this, 5);
    }

    @Override
    protected Function1 resetHandler(Function1 result) {
        return new Sesame2ResponseHandler(l(result), this, 1);
    }

    @Override
    protected Function1 loginHandler() {
        return new Sesame2DispatchHandler(this, 1);
    }

    @Override
    protected Function1 connectHandler() {
        return new Sesame2DispatchHandler(this, 0);
    }

    @Override
    protected void onPublish(byte item, byte[] payload) {
        if (item == MECH_STATUS) {
            // The published status is wrapped in a response marked successful so that it reaches
            // the same dispatch as command answers. Every other published item is ignored.
            new Sesame2DispatchHandler(this, 4).invoke(new SSM2ResponsePayload(item, RESULT_SUCCESS, payload));
        }
    }

    private void showMechStatus(CHSesame2MechStatus status) {
        setMechStatus(status);
        // A null mechSetting counts as not configured, so the status is still shown before any
        // settings have arrived.
        setDeviceStatus(statusOf(status, this.mechSetting != null && this.mechSetting.isConfigured()));
    }

    // ----- bodies of the callbacks without a caller's callback

    /** A connection that a waiting command started: when it fails, the waiting commands fail. */
    public static Object u(CHSesame2Device device, i_2 result) {
        // Success needs nothing here; the login path takes over from there.
        if (!result.isSuccess()) {
            device.failWaiting();
        }
        return Unit.INSTANCE;
    }

    /** The answer to the login: settings and status from the login reply, then the waiting commands and the auto-lock time. */
    public static Object l(CHSesame2Device device, SSM2ResponsePayload response) {
        // On a failed login, every waiting command fails and the link is dropped with a callback
        // that does nothing.
        if (!response.isSuccess()) {
            device.failWaiting();
            device.disconnect(STATIC_NOOP);
            return Unit.INSTANCE;
        }
        SSM2LoginResponsePayload login = new SSM2LoginResponsePayload(response.getPayload());
        // Settings and status are set before loggedIn, so a waiting toggle reads the status that
        // has just arrived instead of a null one.
        device.mechSetting = login.getSSM2MechSetting();
        device.showMechStatus(login.getSSM2MechStatus());
        device.loggedIn();
        // The answer only updates autolockSecond through dispatch handler 3; no caller's callback
        // waits for it.
        device.sendCommand(AUTOLOCK, new byte[0], new Sesame2DispatchHandler(device, 3));
        return Unit.INSTANCE;
    }

    /** The key store's answer to dropping the key: nothing more to do. */
    public static Object k(CHSesame2Device device, i_2 result) {
        return Unit.INSTANCE;
    }

    /** The auto-lock time the lock reports after the login. */
    public static Object p(CHSesame2Device device, SSM2ResponsePayload response) {
        if (response.isSuccess()) {
            // On failure the previous value stays.
            device.autolockSecond = u16(response.getPayload(), 0);
        }
        return Unit.INSTANCE;
    }

    /** A mechanical status the lock published. */
    public static Object h(CHSesame2Device device, SSM2ResponsePayload response) {
        // The whole payload is the status; nothing is skipped.
        device.showMechStatus(new CHSesame2MechStatus(response.getPayload()));
        return Unit.INSTANCE;
    }

    // ----- bodies of the callbacks of the caller's commands

    /** The answer to lock or unlock. */
    public static Object o(Function1 callback, CHSesame2Device device, SSM2ResponsePayload response) {
        return answer(callback, response, Unit.INSTANCE);
    }

    /** The answer to reset: the lock forgot its registration, so the key goes too. */
    public static Object j(Function1 callback, CHSesame2Device device, SSM2ResponsePayload response) {
        if (!response.isSuccess()) {
            // The failure carries the item and result code; the key is kept.
            return failed(callback, response.getCmdItCode(), response.getCmdResultCode());
        }
        // dropKey receives the caller's callback, so the caller's answer comes from removing the
        // key, not from this method.
        device.dropKey(callback);
        return Unit.INSTANCE;
    }

    /** Hands on a result the device got for the caller. */
    public static Object i(Function1 callback, CHSesame2Device device, i_2 result) {
        callback.invoke(result);
        return Unit.INSTANCE;
    }

    /**
     * A page of history: records of id (4 bytes), type, time (8 bytes, milliseconds) and tag (its
     * length, then its bytes), newest first. The next cursor is the
     * oldest id of a full page, or null when the lock has no more.
     */
    public static Object g(Function1 callback, CHSesame2Device device, SSM2ResponsePayload response) {
        if (!response.isSuccess()) {
            return failed(callback, response.getCmdItCode(), response.getCmdResultCode());
        }
        byte[] data = response.getPayload();
        ArrayList<CHSesame2History> histories = new ArrayList<>();
        int at = 0;
        // Each record needs 14 fixed bytes; leftover bytes shorter than that are ignored. A record
        // whose tag length is 3 takes 17 bytes, so the next one starts at offset 17.
        while (at + 14 <= data.length) {
            int recordID = le32(data, at);
            byte type = data[at + 4];
            // The low half is masked to unsigned so that its sign does not fill the high bits: a
            // low half of -1 and a high half of 0 give 4294967295 ms, not -1.
            long millis = (le32(data, at + 5) & 0xFFFFFFFFL) | ((long) le32(data, at + 9) << 32);
            int tagLength = data[at + 13] & 0xFF;
            byte[] tag = tagLength == 0 ? new byte[0] : ByteRangeUtils.copyRange(data, at + 14, at + 13 + tagLength);
            histories.add(new CHSesame2History(recordID, type, new Date(millis), tag));
            at += 14 + tagLength;
        }
        // Only a page of exactly HISTORY_PAGE records yields a cursor, and that cursor is the id
        // of the last record parsed, which is the oldest. Nine records give null, meaning there is
        // nothing more.
        Integer next = histories.size() == HISTORY_PAGE ? histories.get(histories.size() - 1).getRecordID() : null;
        return ok(callback, new Pair<>(histories, next));
    }

    /** The firmware version text. */
    public static Object A(Function1 callback, CHSesame2Device device, SSM2ResponsePayload response) {
        // The payload is read as UTF-8 text.
        return response.isSuccess() ? ok(callback, new String(response.getPayload(), java.nio.charset.StandardCharsets.UTF_8)) : failed(callback, response.getCmdItCode(), response.getCmdResultCode());
    }

    /** The answer to registration: the lock's public key, from which the key is made. */
    public static Object m(Function1 callback, CHSesame2Device device, SSM2ResponsePayload response) {
        if (!response.isSuccess()) {
            // The status goes back to ReadyToRegister before the failure is reported.
            device.setDeviceStatus(CHDeviceStatus.ReadyToRegister);
            return failed(callback, response.getCmdItCode(), response.getCmdResultCode());
        }
        device.onRegistered(response.getPayload(), callback);
        return Unit.INSTANCE;
    }

    /** The answer to new lock and unlock positions: the lock's settings as they now are. */
    public static Object C(CHSesame2Device device, short lockTarget, short unlockTarget, Function1 callback, SSM2ResponsePayload response) {
        if (!response.isSuccess()) {
            return failed(callback, response.getCmdItCode(), response.getCmdResultCode());
        }
        // The lock's reply replaces the settings, so what is stored is what the lock took, not the
        // requested targets.
        device.mechSetting = new CHSesame2MechSettings(response.getPayload());
        // The status is shown again so the derived device status follows the new configured state;
        // this is skipped while no status is known.
        if (device.mechStatus != null) {
            device.showMechStatus((CHSesame2MechStatus) device.mechStatus);
        }
        return ok(callback, Unit.INSTANCE);
    }

    /** The auto-lock time the lock reports. */
    public static Object handleResponse(Function1 callback, SSM2ResponsePayload response) {
        // The time is read from the first two payload bytes.
        return response.isSuccess() ? ok(callback, u16(response.getPayload(), 0)) : failed(callback, response.getCmdItCode(), response.getCmdResultCode());
    }

    /** The auto-lock time the lock took. */
    public static Object processResponse(Function1 callback, SSM2ResponsePayload response) {
        return response.isSuccess() ? ok(callback, u16(response.getPayload(), 0)) : failed(callback, response.getCmdItCode(), response.getCmdResultCode());
    }

    /** An answer that carries nothing but success. */
    public static Object consumeResponse(Function1 callback, SSM2ResponsePayload response) {
        return answer(callback, response, Unit.INSTANCE);
    }

    /** Whether this phone's push token gets the lock's notices. */
    public static Object handleText(String token, Function1 callback, CHSesame2Device device) {
        // Answered from the device's own state, with no Bluetooth traffic.
        return ok(callback, device.isNotifying(token));
    }

    /** An answer nobody waits for. */
    public static Object onResponse(SSM2ResponsePayload response) {
        return Unit.INSTANCE;
    }

    // ----- results nobody waits for (StaticResponseDispatcher 0 to 7)

    public static Object f(i_2 result) {
        return Unit.INSTANCE;
    }

    public static Object s(i_2 result) {
        return Unit.INSTANCE;
    }

    public static Object r(i_2 result) {
        return Unit.INSTANCE;
    }

    public static Object w(i_2 result) {
        return Unit.INSTANCE;
    }

    public static Object B(i_2 result) {
        return Unit.INSTANCE;
    }

    public static Object t(i_2 result) {
        return Unit.INSTANCE;
    }

    public static Object y(i_2 result) {
        return Unit.INSTANCE;
    }

    public static Object z(i_2 result) {
        return Unit.INSTANCE;
    }
}
