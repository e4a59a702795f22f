/*
 * Drives a Sesame 5 lock through the CHSesameOS3 command path. Each public action sends one item
 * code with a payload built by le16 and concat, along with a handler object, and the static
 * methods here are what those handlers run when the answer comes. Two pieces of state are shared:
 * mechSetting and the mechanical status. mechSetting is filled from the login reply and from
 * settings publishes, and is rebuilt after auto-lock and position changes. showMechStatus turns
 * the mechanical status into a device status, using whether the settings are configured. Waiting
 * commands run only after k has stored both and called loggedIn.
 */
package co.elvotor.sesame.ble.os3;


import co.elvotor.sesame.ble.CHBaseDevice;
import co.elvotor.sesame.ble.SSM3PublishPayload;
import co.elvotor.sesame.ble.SSM3ResponsePayload;
import co.elvotor.sesame.ble.os2.ByteRangeUtils;
import co.elvotor.sesame.ble.os2.DeviceShortResponseHandler;
import co.elvotor.sesame.ble.os3.base.CHSesameOS3;
import co.elvotor.sesame.open.device.CHProductModel;
import co.elvotor.sesame.open.device.CHSesame5;
import co.elvotor.sesame.open.device.CHSesame5History;
import co.elvotor.sesame.open.device.CHSesame5MechSettings;
import co.elvotor.sesame.open.device.CHSesameProtocolMechStatus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

import y5.i_2;
import kotlin.Unit;

/**
 * A Sesame 5 lock over Bluetooth. Its login reply is the time (4 bytes), the firmware byte, three
 * spare bytes, the six setting bytes and the eight status bytes. The static methods are the
 * bodies of its callbacks, called by Sesame5ResponseHandler, Sesame5PayloadHandler,
 * Os3ResponseDispatcher 1 to 5, DeviceShortResponseHandler and StaticResponseDispatcher 12 to 15.
 */
public final class CHSesame5Device extends CHSesameOS3 implements CHSesame5 {
    /**
     * The number of records in a full history page. p offers a next cursor only when a page holds
     * exactly this many, so a shorter page ends the paging.
     */
    public static final int HISTORY_PAGE = 10;

    /**
     * Null until the login reply or a settings publish arrives. t and m replace it with a new
     * object rather than changing the one already held.
     */
    public CHSesame5MechSettings mechSetting;

    public CHSesame5Device() {
        this.productModel = CHProductModel.SS5;
    }

    @Override
    public CHSesame5MechSettings getMechSetting() {
        return this.mechSetting;
    }

    @Override
    public void lock(byte[] historytag, Function1 result) {
        sendCommand(LOCK, tagBytes(historytag), new Os3ResponseDispatcher(1, l(result)));
    }

    @Override
    public void unlock(byte[] historytag, Function1 result) {
        sendCommand(UNLOCK, tagBytes(historytag), new Os3ResponseDispatcher(1, l(result)));
    }

    /** Unlocks a locked lock and locks any other. */
    @Override
    public void toggle(byte[] historytag, Function1 result) {
        // With no status yet, the lock is not known to be locked, so toggle locks it.
        if (this.mechStatus != null && this.mechStatus.isInLockRange()) {
            unlock(historytag, result);
        } else {
            lock(historytag, result);
        }
    }

    @Override
    public void configureLockPosition(short lockTarget, short unlockTarget, Function1 result) {
        // The payload is four bytes: the lock target, then the unlock target, each through le16.
        // The handler is given both values so it can store them once the lock agrees.
        sendCommand(MECH_SETTING, concat(le16(lockTarget), le16(unlockTarget)), new DeviceShortResponseHandler(this, lockTarget, unlockTarget, l(result), 1));
    }

    @Override
    public void autolock(int delay, Function1 result) {
        sendCommand(AUTOLOCK, le16(delay), new Sesame5PayloadHandler(this, delay, l(result), 1));
    }

    @Override
    public void getHistories(Integer cursor, Function1 result) {
        // A null cursor is sent as -1. The value goes as le16 of itself and of itself shifted
        // right by 16, four bytes in all; for -1 the arithmetic shift keeps -1, so both halves are
        // the same.
        int from = cursor != null ? cursor : -1;
        sendCommand(HISTORY, concat(le16(from), le16(from >> 16)), new Sesame5PayloadHandler(this, from, l(result), 0));
    }

    @Override
    public void getVersionTag(Function1 result) {
        sendCommand(VERSION_TAG, new byte[0], new Os3ResponseDispatcher(3, l(result)));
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
        // Answered locally from isNotifying, without any Bluetooth command.
        ok(result, isNotifying(token));
    }

    @Override
    protected Function1 loginHandler() {
        return new Sesame5ResponseHandler(this, 1);
    }

    @Override
    protected Function1 connectHandler() {
        return new Sesame5ResponseHandler(this, 0);
    }

    @Override
    public void onGattSesamePublish(SSM3PublishPayload payload) {
        if (payload.getCmdItCode() == MECH_STATUS) {
            // A status publish goes through showMechStatus, so the device status follows it,
            // judged against whatever settings are held at that moment.
            showMechStatus(new CHSesameProtocolMechStatus(payload.getPayload()));
        } else if (payload.getCmdItCode() == MECH_SETTING) {
            this.mechSetting = new CHSesame5MechSettings(payload.getPayload());
        }
    }

    private void showMechStatus(CHSesameProtocolMechStatus status) {
        setMechStatus(status);
        // Without settings, or with unconfigured ones, statusOf is told false.
        setDeviceStatus(statusOf(status, this.mechSetting != null && this.mechSetting.isConfigured()));
    }

    // ----- Sesame5ResponseHandler

    /** A connection that a waiting command started: when it fails, the waiting commands fail. */
    public static Object y(CHSesame5Device device, i_2 result) {
        // Only a failure matters here; on success the login answer handled in k carries on.
        if (!result.isSuccess()) {
            device.failWaiting();
        }
        return Unit.INSTANCE;
    }

    /** The answer to the login: settings and status, then the waiting commands. */
    public static Object k(CHSesame5Device device, SSM3ResponsePayload response) {
        // A refused login fails every waiting command and drops the link, so nothing keeps waiting
        // on a session that never opens.
        if (!response.isSuccess()) {
            device.failWaiting();
            device.disconnect(STATIC_NOOP);
            return Unit.INSTANCE;
        }
        byte[] login = response.getPayload();
        // Bytes 8 through 13 of the reply are the six setting bytes, after the time, firmware and
        // spare bytes. They are stored before the status is shown because showMechStatus reads
        // whether they are configured.
        device.mechSetting = new CHSesame5MechSettings(ByteRangeUtils.copyRange(login, 8, 13));
        // Bytes 14 through 21 are the eight status bytes.
        device.showMechStatus(new CHSesameProtocolMechStatus(ByteRangeUtils.copyRange(login, 14, 21)));
        // Comes last, so waiting commands run with the settings and status already in place.
        device.loggedIn();
        return Unit.INSTANCE;
    }

    // ----- Sesame5PayloadHandler

    /**
     * A page of history older than the cursor: records of id (4 bytes), type, time (8 bytes,
     * milliseconds) and tag (its length, then its bytes), newest first.
     * The next cursor is the oldest id of a full page, or null when the lock has no more.
     */
    public static Object p(CHSesame5Device device, int cursor, Function1 callback, SSM3ResponsePayload response) {
        if (!response.isSuccess()) {
            return failed(callback, response.getCmdItCode(), response.getCmdResultCode());
        }
        byte[] data = response.getPayload();
        ArrayList<CHSesame5History> histories = new ArrayList<>();
        int at = 0;
        // A record needs at least its 14 fixed bytes; fewer trailing bytes end the loop. Example:
        // a record whose tag length byte is 3 takes 17 bytes, so at moves from 0 to 17.
        while (at + 14 <= data.length) {
            int tagLength = data[at + 13] & 0xFF;
            byte[] tag = Arrays.copyOfRange(data, at + 14, at + 14 + tagLength);
            // The time is two le32 reads at offsets 5 and 9. The first is masked to 32 bits so its
            // sign does not spread into the high half, and the second is shifted into the top 32
            // bits.
            long millis = (le32(data, at + 5) & 0xFFFFFFFFL) | ((long) le32(data, at + 9) << 32);
            histories.add(new CHSesame5History(le32(data, at), data[at + 4], new Date(millis), tag));
            at += 14 + tagLength;
        }
        // Newest first means the last record of the page has the oldest id. Ten records ending in
        // id 41 give cursor 41; nine records give null.
        Integer next = histories.size() == HISTORY_PAGE ? histories.get(histories.size() - 1).getRecordID() : null;
        return ok(callback, new Pair<>(histories, next));
    }

    /** The answer to a new auto-lock time: the settings keep it. */
    public static Object t(CHSesame5Device device, int delay, Function1 callback, SSM3ResponsePayload response) {
        if (!response.isSuccess()) {
            return failed(callback, response.getCmdItCode(), response.getCmdResultCode());
        }
        // With no settings held there is nothing to patch, but the caller still gets the delay.
        if (device.mechSetting != null) {
            // A copy is made, so the settings object handed out earlier keeps its bytes.
            byte[] settings = device.mechSetting.data.clone();
            // Bytes 4 and 5 hold the auto-lock time, low byte first, matching the layout m builds.
            // Example: 300 (0x012C) is stored as 0x2C, then 0x01.
            settings[4] = (byte) delay;
            settings[5] = (byte) (delay >> 8);
            device.mechSetting = new CHSesame5MechSettings(settings);
        }
        return ok(callback, delay);
    }

    /** The key store kept a new history tag (data) for the lock's key. */
    public static Object j(int slot, CHSesame5Device device, byte[] data, i_2 result) {
        // The tag is kept only when the store succeeded and a key is held.
        if (result.isSuccess() && device.key != null) {
            device.key.setHistoryTag(data);
        }
        return Unit.INSTANCE;
    }

    // ----- DeviceShortResponseHandler

    /** The answer to new lock and unlock positions: the settings keep them. */
    public static Object m(CHSesame5Device device, short lockTarget, short unlockTarget, Function1 callback, SSM3ResponsePayload response) {
        if (!response.isSuccess()) {
            return failed(callback, response.getCmdItCode(), response.getCmdResultCode());
        }
        // The auto-lock time is carried over from the old settings, or 0 without them. This keeps
        // the six bytes as lock, unlock and auto-lock, two bytes each.
        int autolock = device.mechSetting != null ? device.mechSetting.getAutoLockSecond() : 0;
        device.mechSetting = new CHSesame5MechSettings(concat(concat(le16(lockTarget), le16(unlockTarget)), le16(autolock)));
        // Showing the held status again lets the device status reflect settings that may only now
        // be configured.
        if (device.mechStatus != null) {
            device.showMechStatus(device.mechStatus);
        }
        return ok(callback, Unit.INSTANCE);
    }

    // ----- Os3ResponseDispatcher 1 to 5

    /** The answer to lock or unlock. */
    public static Object s(Function1 callback, SSM3ResponsePayload response) {
        return answer(callback, response, Unit.INSTANCE);
    }

    /** Hands the caller the lock itself. */
    public static Object n(Function1 callback, CHSesame5Device device) {
        return ok(callback, device);
    }

    /** The firmware version text. */
    public static Object w(Function1 callback, SSM3ResponsePayload response) {
        return answer(callback, response, new String(response.getPayload(), java.nio.charset.StandardCharsets.UTF_8));
    }

    /** An answer that carries nothing but success. */
    public static Object x(Function1 callback, SSM3ResponsePayload response) {
        return answer(callback, response, Unit.INSTANCE);
    }

    /** Hands on a result. */
    public static Object r(Function1 callback, i_2 result) {
        // The result object is passed on as it is, without unwrapping.
        callback.invoke(result);
        return Unit.INSTANCE;
    }

    // ----- answers nobody waits for (StaticResponseDispatcher 12 to 15)

    public static Object v(SSM3ResponsePayload response) {
        return Unit.INSTANCE;
    }

    public static Object h(SSM3ResponsePayload response) {
        return Unit.INSTANCE;
    }

    public static Object o(SSM3ResponsePayload response) {
        return Unit.INSTANCE;
    }

    public static Object q(SSM3ResponsePayload response) {
        return Unit.INSTANCE;
    }
}
