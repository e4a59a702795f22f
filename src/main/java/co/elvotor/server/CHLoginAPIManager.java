/*
 * Every public call builds a request object that holds its arguments and an ApiCallback around the
 * caller's callback. It then gives the callback and that object to makeApiCall, together with the
 * single instance. The request objects lead back to the static body methods below, which take the
 * manager, call its ApiServer and pass that call's result with the callback to reply. The public
 * calls never touch ApiServer themselves; only the bodies do, always through the manager they are
 * given.
 */
package co.elvotor.server;


import app.ble.ActionHandler;

import co.elvotor.server.api.ApiServer;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * The app's client of its cloud API for the signed-in user: the user's profile, friends and
 * device keys. Each call goes to the server at once; its answer, or the server's refusal, reaches
 * the callback as a result holding a CHResultState.CHResultStateNetworks.
 */
public final class CHLoginAPIManager {
    public static final int $stable = 0;
    /**
     * This is the only instance, since the constructor is private. Every call passes it to
     * makeApiCall so that the bodies reach its api field.
     */
    public static final CHLoginAPIManager INSTANCE = new CHLoginAPIManager();

    /**
     * The ApiServer that every body method calls, taken once from ApiServer.INSTANCE when the
     * manager is built.
     */
    public final ApiServer api = ApiServer.INSTANCE;

    private CHLoginAPIManager() {
    }

    /**
     * The caller's callback is handed over twice: bare to makeApiCall here, and wrapped inside the
     * request object.
     */
    private static void call(Function1 callback, Function1 request) {
        CHAccountManagerKt.makeApiCall(INSTANCE, callback, request);
    }

    // The calls

    public static void getUser(Function1 callback) {
        call(callback, new PayloadFunction(1, new ApiCallback(callback)));
    }

    public static void putUser(String email, String nickname, Function1 callback) {
        // The request object carries both strings; handleTexts, the only body that calls putUser,
        // sends email first and nickname second.
        call(callback, new TwoStringFunction(email, nickname, new ApiCallback(callback), 0));
    }

    /** A page of the friends after lastSub; null gives the first page. */
    public static void getFriends(String lastSub, Function1 callback) {
        call(callback, new ContextFunction(lastSub, new ApiCallback(callback), 4));
    }

    public static void addFriend(String friendSub, Function1 callback) {
        call(callback, new ContextFunction(friendSub, new ApiCallback(callback), 1));
    }

    public static void deleteFriend(String friendSub, Function1 callback) {
        call(callback, new ContextFunction(friendSub, new ApiCallback(callback), 2));
    }

    public static void getKeys(Function1 callback) {
        call(callback, new PayloadFunction(0, new ApiCallback(callback)));
    }

    public static void putKey(CHUserKey key, Function1 callback) {
        // A single key goes through ActionHandler; userKeyRequest is the body that sends it with
        // api.putKey.
        call(callback, new ActionHandler(key, 15, new ApiCallback(callback)));
    }

    public static void upLoadKeys(List<CHUserKey> keys, Function1 callback) {
        // The whole list goes in one request, which keyListRequest sends with api.putKeys.
        call(callback, new ActionHandler(keys, 16, new ApiCallback(callback)));
    }

    public static void removeKey(String deviceUUID, Function1 callback) {
        call(callback, new ContextFunction(deviceUUID, new ApiCallback(callback), 3));
    }

    public static void putDeviceInfor(CHDeviceInfor infor, Function1 callback) {
        call(callback, new ActionHandler(infor, 14, new ApiCallback(callback)));
    }

    public static void devicesWithFriend(String friendSub, Function1 callback) {
        call(callback, new ContextFunction(friendSub, new ApiCallback(callback), 0));
    }

    public static void giveFriendDevice(CHUserKeyFriendID keyFriendID, Function1 callback) {
        // Giving a device to a friend and taking it back both use ManagerFunction, told apart by
        // the first argument, with the pair object last.
        call(callback, new ManagerFunction(0, new ApiCallback(callback), keyFriendID));
    }

    public static void removeFriendDevice(CHDeviceIDFriendID deviceFriendID, Function1 callback) {
        call(callback, new ManagerFunction(1, new ApiCallback(callback), deviceFriendID));
    }

    // The request bodies, run with the manager by the function classes above

    /** Answers the keys of the devices shared with a friend. */
    public static Object handleText(String friendSub, Function1 callback, CHLoginAPIManager manager) {
        // Each body makes exactly one call on the manager's api and returns what reply gives back
        // for that call's result and the callback.
        return CHAccountManagerKt.reply(callback, manager.api.devicesWithFriend(friendSub));
    }

    public static Object processText(String friendSub, Function1 callback, CHLoginAPIManager manager) {
        return CHAccountManagerKt.reply(callback, manager.api.addFriend(friendSub));
    }

    public static Object consumeText(String friendSub, Function1 callback, CHLoginAPIManager manager) {
        return CHAccountManagerKt.reply(callback, manager.api.deleteFriend(friendSub));
    }

    public static Object acceptText(String deviceUUID, Function1 callback, CHLoginAPIManager manager) {
        return CHAccountManagerKt.reply(callback, manager.api.removeKey(deviceUUID));
    }

    public static Object receiveText(String lastSub, Function1 callback, CHLoginAPIManager manager) {
        return CHAccountManagerKt.reply(callback, manager.api.getFriends(lastSub));
    }

    public static Object handleValue(Object keyFriendID, Function1 callback, CHLoginAPIManager manager) {
        // The bodies for the pair objects take a plain Object and cast it, so an object of the
        // wrong type fails with ClassCastException before the api call is made.
        return CHAccountManagerKt.reply(callback, manager.api.giveFriendDevice((CHUserKeyFriendID) keyFriendID));
    }

    public static Object processValue(Object deviceFriendID, Function1 callback, CHLoginAPIManager manager) {
        return CHAccountManagerKt.reply(callback, manager.api.removeFriendDevice((CHDeviceIDFriendID) deviceFriendID));
    }

    public static Object handleManager(Function1 callback, CHLoginAPIManager manager) {
        return CHAccountManagerKt.reply(callback, manager.api.getKeys());
    }

    public static Object processManager(Function1 callback, CHLoginAPIManager manager) {
        return CHAccountManagerKt.reply(callback, manager.api.getUser());
    }

    public static Object handleTexts(String email, String nickname, Function1 callback, CHLoginAPIManager manager) {
        return CHAccountManagerKt.reply(callback, manager.api.putUser(email, nickname));
    }

    public static Object putKeyRequest(CHDeviceInfor infor, functions.Function callback, CHLoginAPIManager manager) {
        // The last three bodies take the callback as a functions.Function instead of a Function1,
        // which is why ApiCallback implements both types.
        return CHAccountManagerKt.reply(callback, manager.api.putDeviceInfor(infor));
    }

    public static Object userKeyRequest(CHUserKey key, functions.Function callback, CHLoginAPIManager manager) {
        return CHAccountManagerKt.reply(callback, manager.api.putKey(key));
    }

    public static Object keyListRequest(List keys, functions.Function callback, CHLoginAPIManager manager) {
        return CHAccountManagerKt.reply(callback, manager.api.putKeys(keys));
    }
}
