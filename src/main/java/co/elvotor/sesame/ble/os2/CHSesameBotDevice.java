/*
 * Drives an arm that is pressed through lock, unlock, click and a settings command; each goes
 * through sendCommand with a numbered handler that picks one of the static bodies below. A
 * successful login stores the settings and the status from the login reply and then calls
 * loggedIn. Published statuses take the same showMechStatus path. mechSetting is replaced only
 * when the device acknowledges new settings, so it always reflects what the device reported, not
 * what was requested.
 */
package co.elvotor.sesame.ble.os2;


import co.elvotor.sesame.ble.CHBaseDevice;
import co.elvotor.sesame.ble.SSM2ResponsePayload;
import co.elvotor.sesame.open.device.CHDeviceStatus;
import co.elvotor.sesame.open.device.CHProductModel;
import co.elvotor.sesame.open.device.CHSesameBot;
import co.elvotor.sesame.open.device.CHSesameBotMechSettings;
import co.elvotor.sesame.open.device.CHSesameBotMechStatus;

import java.nio.charset.StandardCharsets;

import kotlin.jvm.functions.Function1;

import y5.i_2;
import kotlin.Unit;

/**
 * A Bot over Bluetooth. Lock (12) and unlock (13) press its arm to one side, click (15) presses
 * and releases as its settings say, 16 sets the seven setting bytes. Its login reply has the
 * layout of SSMBotLoginResponsePayload. The static methods are the bodies of its callbacks
 * (BotDispatchHandler, BotResponseHandler, StaticResponseDispatcher 10 and 11, and the server
 * package's PayloadFunction 8 to 14 and ContextFunction 7).
 */
public final class CHSesameBotDevice extends CHBaseDevice implements CHSesameBot {
    /**
     * Item codes of this device only, sent with sendCommand like the shared ones.
     */
    public static final byte CLICK = 15;
    public static final byte BOT_SETTING = 16;

    /**
     * Null until a login succeeds; afterwards it is replaced by g when a settings update succeeds.
     */
    public CHSesameBotMechSettings mechSetting;

    public CHSesameBotDevice() {
        this.productModel = CHProductModel.SesameBot1;
    }

    @Override
    public CHSesameBotMechSettings getMechSetting() {
        return this.mechSetting;
    }

    @Override
    public void lock(byte[] historytag, Function1 result) {
        sendCommand(LOCK, tagBytes(historytag), new BotResponseHandler(l(result), this, 0));
    }

    @Override
    public void unlock(byte[] historytag, Function1 result) {
        sendCommand(UNLOCK, tagBytes(historytag), new BotResponseHandler(l(result), this, 0));
    }

    @Override
    public void click(byte[] historytag, Function1 result) {
        sendCommand(CLICK, tagBytes(historytag), new BotResponseHandler(l(result), this, 0));
    }

    @Override
    public void toggle(byte[] historytag, Function1 result) {
        // While no status is known, the null check sends this to lock.
        if (this.mechStatus != null && this.mechStatus.isInLockRange()) {
            unlock(historytag, result);
        } else {
            lock(historytag, result);
        }
    }

    @Override
    public void updateSetting(CHSesameBotMechSettings setting, Function1 result) {
        // The device answers with the settings it took, and g parses them.
        sendCommand(BOT_SETTING, setting.toBytes(), new BotResponseHandler(l(result), this, 3));
    }

    @Override
    public void getVersionTag(Function1 result) {
        // PayloadFunction 8 sends the answer on, with no device state involved.
        sendCommand(VERSION_TAG, new byte[0], new co.elvotor.server.PayloadFunction(8, l(result)));
    }

    @Override
    protected Function1 registrationHandler(Function1 result) {
        return new BotResponseHandler(l(result), this, 2);
    }

    @Override
    protected Function1 resetHandler(Function1 result) {
        return new BotResponseHandler(l(result), this, 1);
    }

    @Override
    protected Function1 loginHandler() {
        return new BotDispatchHandler(this, 0);
    }

    @Override
    protected Function1 connectHandler() {
        return new BotDispatchHandler(this, 1);
    }

    @Override
    protected void onPublish(byte item, byte[] payload) {
        if (item == MECH_STATUS) {
            // Published items other than the mechanical status are ignored.
            showMechStatus(new CHSesameBotMechStatus(payload));
        }
    }

    private void showMechStatus(CHSesameBotMechStatus status) {
        setMechStatus(status);
        // Being in the lock range alone decides between Locked and Unlocked.
        setDeviceStatus(status.isInLockRange() ? CHDeviceStatus.Locked : CHDeviceStatus.Unlocked);
    }

    // ----- BotDispatchHandler

    /** The answer to the login: settings and status, then the waiting commands. */
    public static Object q(CHSesameBotDevice device, SSM2ResponsePayload response) {
        // On a failed login, every waiting command fails and the link is dropped with a callback
        // that does nothing.
        if (!response.isSuccess()) {
            device.failWaiting();
            device.disconnect(STATIC_NOOP);
            return Unit.INSTANCE;
        }
        SSMBotLoginResponsePayload login = new SSMBotLoginResponsePayload(response.getPayload());
        // Settings and status are set before loggedIn, so a waiting toggle reads the status that
        // has just arrived.
        device.mechSetting = login.getSSMBotMechSetting();
        device.showMechStatus(login.getSSMBotMechStatus());
        device.loggedIn();
        return Unit.INSTANCE;
    }

    /** A connection that a waiting command started: when it fails, the waiting commands fail. */
    public static Object j(CHSesameBotDevice device, i_2 result) {
        // Success needs nothing here; the login path takes over from there.
        if (!result.isSuccess()) {
            device.failWaiting();
        }
        return Unit.INSTANCE;
    }

    public static Object t(CHSesameBotDevice device, i_2 result) {
        // Every result is dropped.
        return Unit.INSTANCE;
    }

    // ----- BotResponseHandler

    /** The answer to lock, unlock or click. */
    public static Object o(Function1 callback, CHSesameBotDevice device, SSM2ResponsePayload response) {
        return answer(callback, response, Unit.INSTANCE);
    }

    /** The answer to reset: the key goes too. */
    public static Object v(Function1 callback, CHSesameBotDevice device, SSM2ResponsePayload response) {
        // A failure goes to answer with null, and the key is kept; on success, dropKey receives
        // the caller's callback.
        if (!response.isSuccess()) {
            return answer(callback, response, null);
        }
        device.dropKey(callback);
        return Unit.INSTANCE;
    }

    /** The answer to registration: the Bot's public key, from which the key is made. */
    public static Object p(Function1 callback, CHSesameBotDevice device, SSM2ResponsePayload response) {
        if (!response.isSuccess()) {
            // The status goes back to ReadyToRegister before the failure is reported.
            device.setDeviceStatus(CHDeviceStatus.ReadyToRegister);
            return answer(callback, response, null);
        }
        device.onRegistered(response.getPayload(), callback);
        return Unit.INSTANCE;
    }

    /** The settings the Bot took. */
    public static Object g(Function1 callback, CHSesameBotDevice device, SSM2ResponsePayload response) {
        // Only a success replaces the settings, and it needs at least seven payload bytes, one for
        // each constructor argument. On failure the answer carries the settings held before.
        if (response.isSuccess()) {
            byte[] s = response.getPayload();
            device.mechSetting = new CHSesameBotMechSettings(s[0], s[1], s[2], s[3], s[4], s[5], s[6]);
        }
        return answer(callback, response, device.mechSetting);
    }

    // ----- PayloadFunction 8 to 14, ContextFunction 7

    /** The firmware version text. */
    public static Object handleResponse(Function1 callback, SSM2ResponsePayload response) {
        // The text is decoded whether or not the command succeeded, and answer receives it either
        // way.
        return answer(callback, response, new String(response.getPayload(), StandardCharsets.UTF_8));
    }

    /**
     * These three bodies are the same: the answer carries only success or failure.
     */
    public static Object processResponse(Function1 callback, SSM2ResponsePayload response) {
        return answer(callback, response, Unit.INSTANCE);
    }

    public static Object consumeResponse(Function1 callback, SSM2ResponsePayload response) {
        return answer(callback, response, Unit.INSTANCE);
    }

    public static Object acceptResponse(Function1 callback, SSM2ResponsePayload response) {
        return answer(callback, response, Unit.INSTANCE);
    }

    /**
     * These three bodies pass the result on unchanged.
     */
    public static Object handleResult(Function1 callback, i_2 result) {
        callback.invoke(result);
        return Unit.INSTANCE;
    }

    public static Object processResult(Function1 callback, i_2 result) {
        callback.invoke(result);
        return Unit.INSTANCE;
    }

    public static Object consumeResult(Function1 callback, i_2 result) {
        callback.invoke(result);
        return Unit.INSTANCE;
    }

    /** Whether this phone's push token gets the Bot's notices. */
    public static Object handleText(String token, Function1 callback, CHSesameBotDevice device) {
        // Answered from the device's own state, with no Bluetooth traffic.
        return ok(callback, device.isNotifying(token));
    }

    // ----- StaticResponseDispatcher 10 and 11

    public static Object n(SSM2ResponsePayload response) {
        return Unit.INSTANCE;
    }

    public static Object m(SSM2ResponsePayload response) {
        return Unit.INSTANCE;
    }
}
