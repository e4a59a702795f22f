/*
 * Singleton client of the cloud API. Each public call wraps its request in a function object or a
 * lambda and passes it, with the caller's callback, to makeApiCall along with INSTANCE. The static
 * methods below are the bodies that talk to ApiServer and hand the server's answer to reply with
 * the callback. handleTexts reshapes the answer before replying, and deviceRequest returns the raw
 * answer without calling reply.
 */
package co.elvotor.sesame.open;


import app.ble.ActionHandler;

import co.elvotor.server.ApiCallback;
import co.elvotor.server.CHAccountManagerKt;
import co.elvotor.server.ContextFunction;
import co.elvotor.server.TwoStringFunction;
import co.elvotor.server.api.ApiServer;
import co.elvotor.sesame.open.device.CHDevices;
import co.elvotor.sesame.server.dto.CHGuestKey;
import co.elvotor.sesame.server.dto.CHRemoveGuestKeyRequest;
import co.elvotor.sesame.server.dto.CHRemoveSignKeyRequest;
import co.elvotor.sesame.server.dto.CHcfp;
import co.elvotor.sesame.server.dto.ChSubCfp;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

import kotlin.jvm.functions.Function1;

import org.json.JSONArray;

/**
 * The SDK's client of the cloud API for its devices: guest keys, members and the names of a
 * keypad's entries. Each call goes to the server at once; its answer, or the server's refusal,
 * reaches the callback as a result holding a CHResultState.CHResultStateNetworks.
 */
public final class CHAccountManager {
    public static final CHAccountManager INSTANCE = new CHAccountManager();

    public final ApiServer api = ApiServer.INSTANCE;

    private CHAccountManager() {
    }

    /**
     * All public calls funnel through here, always with INSTANCE as the manager that the request
     * runs with.
     */
    private static void call(Function1 callback, Function1 request) {
        CHAccountManagerKt.makeApiCall(INSTANCE, callback, request);
    }

    // The calls

    public void getGuestKeys(String deviceUUID, Function1 callback) {
        // The callback is wrapped in an ApiCallback before it goes into the request, and it is
        // also passed bare to call.
        call(callback, new ContextFunction(deviceUUID, new ApiCallback(callback), 9));
    }

    public void getDeviceMembers(String deviceUUID, Function1 callback) {
        call(callback, new ContextFunction(deviceUUID, new ApiCallback(callback), 10));
    }

    public void createGuestKey(CHGuestKey key, Function1 callback) {
        call(callback, new ActionHandler(key, 20, new ApiCallback(callback)));
    }

    public void removeGuestKey(CHRemoveGuestKeyRequest request, Function1 callback) {
        call(callback, new ActionHandler(request, 21, new ApiCallback(callback)));
    }

    /** Keeps the names of a keypad's entries of one type. */
    public void cfp(CHcfp cfp, Function1 callback) {
        call(callback, new ActionHandler(cfp, 24, new ApiCallback(callback)));
    }

    /**
     * The entries of one type that the server keeps for a keypad, as the JSON text
     * {"Items":[hex]}: each item packs entries as type, id length, name length, id, name.
     */
    public void getCfps(String deviceUUID, String type, Function1 callback) {
        call(callback, new TwoStringFunction(deviceUUID, type, new ApiCallback(callback), 1));
    }

    /** Gives a guest key of the device a new name; the callback gets the name. */
    public void renameGuestKey(String deviceUUID, String guestKeyId, String keyName, Function1 callback) {
        // The lambda ignores its manager argument and uses this instance's api. That is the same
        // object, because INSTANCE is the only instance.
        call(callback, manager -> CHAccountManagerKt.reply(new ApiCallback(callback), api.renameGuestKey(deviceUUID, guestKeyId, keyName)));
    }

    /** The caller takes the guest key with the id; the callback gets the key. */
    public void takeGuestKey(String guestKeyId, Function1 callback) {
        // The second string is left empty because only the guest key id is needed.
        call(callback, new TwoStringFunction(guestKeyId, "", new ApiCallback(callback), 3));
    }

    // The request bodies, run with the manager by the function classes above

    public static Object handleText(String deviceUUID, Function1 callback, CHAccountManager manager) {
        // Passes the id to the server unchanged and hands the answer to reply with the callback;
        // the bodies below follow the same shape except where noted.
        return CHAccountManagerKt.reply(callback, manager.api.getGuestKeys(deviceUUID));
    }

    public static Object processText(String deviceUUID, Function1 callback, CHAccountManager manager) {
        return CHAccountManagerKt.reply(callback, manager.api.getDeviceMembers(deviceUUID));
    }

    /** The IR codes the server keeps for a hub. */
    public static Object consumeText(String hubUUID, Function1 callback, CHAccountManager manager) {
        return CHAccountManagerKt.reply(callback, manager.api.getIrCodes(hubUUID));
    }

    public static Object handleTexts(String deviceUUID, String type, Function1 callback, CHAccountManager manager) {
        // All entries go into one byte stream, so the reply holds at most one item rather than one
        // item per entry.
        ByteArrayOutputStream packed = new ByteArrayOutputStream();
        for (ChSubCfp entry : manager.api.getCfp(deviceUUID, type)) {
            byte[] id = co.elvotor.sesame.utils.DataExtentionKt.hexToBytes(entry.getCfpId());
            // The name length counts UTF-8 bytes, not characters; for example, the name "é" has
            // length 2.
            byte[] name = entry.getName().getBytes(StandardCharsets.UTF_8);
            // Worked example: an entry whose id decodes to two bytes and whose name is "ab" adds
            // seven bytes: 0, 2, 2, the two id bytes, then 0x61 and 0x62. The first byte is
            // written as 0 whatever type was asked for.
            packed.write(0);
            packed.write(id.length);
            packed.write(name.length);
            packed.write(id, 0, id.length);
            packed.write(name, 0, name.length);
        }
        JSONArray items = new JSONArray();
        // With no entries nothing is added, so the reply text is {"Items":[]}.
        if (packed.size() > 0) items.put(co.elvotor.sesame.utils.DataExtentionKt.toHexString(packed.toByteArray()));
        return CHAccountManagerKt.reply(callback, "{\"Items\":" + items + "}");
    }

    /** Deletes a code the server keeps for a hub. */
    public static Object processTexts(String hubUUID, String codeId, Function1 callback, CHAccountManager manager) {
        return CHAccountManagerKt.reply(callback, manager.api.deleteIrCode(hubUUID, codeId));
    }

    /** The caller takes the guest key with the id. */
    public static Object consumeTexts(String guestKeyId, String unused, Function1 callback, CHAccountManager manager) {
        // The second argument is never read.
        return CHAccountManagerKt.reply(callback, manager.api.takeGuestKey(guestKeyId));
    }

    /** A page of a device's history. */
    public static Object acceptTexts(String deviceUUID, String page, Function1 callback, CHAccountManager manager) {
        // page must be decimal text; anything else makes parseInt throw NumberFormatException
        // before the server is asked.
        return CHAccountManagerKt.reply(callback, manager.api.getHistory(deviceUUID, Integer.parseInt(page)));
    }

    /** The state the server keeps for a device. */
    public static Object receiveTexts(String deviceUUID, String unused, Function1 callback, CHAccountManager manager) {
        return CHAccountManagerKt.reply(callback, manager.api.getShadow(deviceUUID));
    }

    public static Object guestKeyRequest(CHGuestKey key, functions.Function callback, CHAccountManager manager) {
        return CHAccountManagerKt.reply(callback, manager.api.createGuestKey(key));
    }

    public static Object removeGuestKeyRequest(CHRemoveGuestKeyRequest request, functions.Function callback, CHAccountManager manager) {
        return CHAccountManagerKt.reply(callback, manager.api.removeGuestKey(request));
    }

    /** The state the server keeps for the device. */
    public static Object deviceRequest(CHDevices device, String unused, CHAccountManager manager) {
        // Unlike the other bodies, this returns the server's answer as it is, without reply, and
        // sends the text form of the device id.
        return manager.api.getShadow(String.valueOf(device.getDeviceId()));
    }

    public static Object removeSignKeyRequest(CHRemoveSignKeyRequest request, functions.Function callback, CHAccountManager manager) {
        return CHAccountManagerKt.reply(callback, manager.api.removeMember(request));
    }

    public static Object cfpRequest(CHcfp cfp, functions.Function callback, CHAccountManager manager) {
        return CHAccountManagerKt.reply(callback, manager.api.putCfp(cfp));
    }

    /** The keys of the signed-in user. */
    public static Object r(Function1 callback, CHAccountManager manager) {
        return CHAccountManagerKt.reply(callback, manager.api.getKeys());
    }
}
