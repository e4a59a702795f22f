/*
 * Every public method is synchronized on the single INSTANCE and begins with caller(), so a
 * signed-out call fails with 401 before any map changes, and a new sub gets a profile from its
 * email attribute. Device calls are gated by requireKey, or by requireManager for changes. Keys,
 * guest-key tags, guest keys and the other records live in separate maps keyed by sub or device
 * UUID, and removals are cascaded by hand. An owner leaving clears every other holder's key and
 * the device's guest keys, and deleting a guest key removes each key taken through it.
 */
package co.elvotor.server.api;

import co.elvotor.server.CHDeviceIDFriendID;
import co.elvotor.server.CHDeviceInfor;
import co.elvotor.server.CHUser;
import co.elvotor.server.CHUserKey;
import co.elvotor.server.CHUserKeyFriendID;
import co.elvotor.sesame.server.dto.CHGuestKey;
import co.elvotor.sesame.server.dto.CHGuestKeyCut;
import co.elvotor.sesame.server.dto.CHRemoveGuestKeyRequest;
import co.elvotor.sesame.server.dto.CHRemoveSignKeyRequest;
import co.elvotor.sesame.server.dto.CHcfp;
import co.elvotor.sesame.server.dto.ChSubCfp;

import com.amazonaws.mobile.client.AWSMobileClient;
import com.amazonaws.mobileconnectors.apigateway.ApiClientException;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the app's cloud API (the API Gateway service behind CHLoginAPIManager and
 * CHAccountManager). It keeps everything in memory and answers each call for the user that the
 * sign-in stand-in (AWSMobileClient) has signed in: profiles, friends, device keys, guest keys,
 * device members, keypad entries (cards, fingerprints, passcodes, faces, palms), IR codes,
 * history and the devices' shadows (the state a Wi-Fi device last reported). A refused call throws ApiClientException with an HTTP status: 401 signed out,
 * 400 bad request, 403 not allowed, 404 not found. Key levels: 0 owner, 1 manager, 2 guest.
 */
public final class ApiServer {
    public static final ApiServer INSTANCE = new ApiServer();
    /** Friends and history are handed out in pages of this size. */
    public static final int PAGE_SIZE = 50;

    private final Map<String, CHUser> users = new HashMap<>();
    private final Map<String, LinkedHashSet<String>> friends = new HashMap<>();
    /** sub, then device UUID, to the key that user holds. */
    private final Map<String, LinkedHashMap<String, CHUserKey>> keys = new HashMap<>();
    /** sub, then device UUID, to the guest key tag the key came through. */
    private final Map<String, Map<String, String>> gtags = new HashMap<>();
    private final Map<String, CHDeviceInfor> deviceInfors = new HashMap<>();
    /** device UUID, then guest key id, to the guest key. */
    private final Map<String, LinkedHashMap<String, CHGuestKey>> guestKeys = new HashMap<>();
    /** device UUID + "/" + type to the keypad entries of that type. */
    private final Map<String, List<ChSubCfp>> cfps = new HashMap<>();
    /** hub UUID, then IR code id, to the code's name. */
    private final Map<String, LinkedHashMap<String, String>> irCodes = new HashMap<>();
    /** device UUID to its history, oldest first. */
    private final Map<String, List<Object>> histories = new HashMap<>();
    /** device UUID to the state it last reported. */
    private final Map<String, Map<String, Object>> shadows = new HashMap<>();
    private final SecureRandom random = new SecureRandom();

    private ApiServer() {
    }

    private static ApiClientException refuse(int status, String message) {
        ApiClientException e = new ApiClientException(message);
        e.setStatusCode(status);
        return e;
    }

    /** The signed-in caller's sub; its profile is made from the sign-in's mail on first use. */
    private String caller() {
        Map<String, String> attributes = AWSMobileClient.getInstance().getUserAttributes();
        String sub = attributes.get("sub");
        if (sub == null) throw refuse(401, "Not signed in");
        if (!this.users.containsKey(sub)) {
            this.users.put(sub, new CHUser(sub, attributes.get("email"), null, null, null));
        }
        return sub;
    }

    private LinkedHashMap<String, CHUserKey> keysOf(String sub) {
        LinkedHashMap<String, CHUserKey> map = this.keys.get(sub);
        if (map == null) {
            map = new LinkedHashMap<>();
            this.keys.put(sub, map);
        }
        return map;
    }

    private LinkedHashSet<String> friendsOf(String sub) {
        LinkedHashSet<String> set = this.friends.get(sub);
        if (set == null) {
            set = new LinkedHashSet<>();
            this.friends.put(sub, set);
        }
        return set;
    }

    private CHUserKey requireKey(String sub, String deviceUUID) {
        CHUserKey key = keysOf(sub).get(deviceUUID);
        if (key == null) throw refuse(403, "No key for device " + deviceUUID);
        return key;
    }

    private static int level(CHUserKey key) {
        return key.getKeyLevel() == null ? 2 : key.getKeyLevel();
    }

    /** The caller must hold the device as owner or manager. */
    private CHUserKey requireManager(String sub, String deviceUUID) {
        CHUserKey key = requireKey(sub, deviceUUID);
        if (level(key) > 1) throw refuse(403, "Guests cannot manage device " + deviceUUID);
        return key;
    }

    private String newId() {
        byte[] bytes = new byte[16];
        this.random.nextBytes(bytes);
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) sb.append(String.format("%02x", b));
        return sb.toString();
    }

    // Users and friends

    public synchronized CHUser getUser() {
        return this.users.get(caller());
    }

    /** Stores the caller's mail and nickname; a null value keeps the one stored. */
    public synchronized CHUser putUser(String email, String nickname) {
        String sub = caller();
        CHUser old = this.users.get(sub);
        CHUser user = new CHUser(sub, email != null ? email : old.getEmail(), nickname != null ? nickname : old.getNickname(), null, null);
        this.users.put(sub, user);
        return user;
    }

    /** The caller's friends in the order they were added, one page after lastSub (null: the first). */
    public synchronized CHUser[] getFriends(String lastSub) {
        List<String> all = new ArrayList<>(friendsOf(caller()));
        int from = lastSub == null || lastSub.isEmpty() ? 0 : all.indexOf(lastSub) + 1;
        List<CHUser> page = new ArrayList<>();
        for (int i = from; i < all.size() && page.size() < PAGE_SIZE; i++) page.add(this.users.get(all.get(i)));
        return page.toArray(new CHUser[0]);
    }

    /** Makes the caller and the user with that sub friends of each other. */
    public synchronized CHUser addFriend(String friendSub) {
        String sub = caller();
        if (sub.equals(friendSub)) throw refuse(400, "Cannot add yourself as a friend");
        CHUser friend = this.users.get(friendSub);
        if (friend == null) throw refuse(404, "No user " + friendSub);
        friendsOf(sub).add(friendSub);
        friendsOf(friendSub).add(sub);
        return friend;
    }

    public synchronized String deleteFriend(String friendSub) {
        String sub = caller();
        if (!friendsOf(sub).remove(friendSub)) throw refuse(404, "Not a friend: " + friendSub);
        friendsOf(friendSub).remove(sub);
        return friendSub;
    }

    // The caller's own keys

    public synchronized CHUserKey[] getKeys() {
        return keysOf(caller()).values().toArray(new CHUserKey[0]);
    }

    /**
     * Stores a key of the caller. A device the caller holds already keeps the level the server
     * gave it; a new one may be put only by its first holder, who becomes its owner.
     */
    public synchronized CHUserKey putKey(CHUserKey key) {
        String sub = caller();
        if (key == null || key.getDeviceUUID() == null) throw refuse(400, "No device in key");
        CHUserKey old = keysOf(sub).get(key.getDeviceUUID());
        CHUserKey stored;
        if (old != null) {
            stored = key.withKeyLevel(old.getKeyLevel());
        } else {
            for (Map<String, CHUserKey> other : this.keys.values()) {
                if (other.containsKey(key.getDeviceUUID())) throw refuse(403, "Device " + key.getDeviceUUID() + " has an owner");
            }
            stored = key.withKeyLevel(0);
        }
        keysOf(sub).put(key.getDeviceUUID(), stored);
        return stored;
    }

    public synchronized CHUserKey[] putKeys(List<CHUserKey> list) {
        List<CHUserKey> stored = new ArrayList<>();
        for (CHUserKey key : list) stored.add(putKey(key));
        return stored.toArray(new CHUserKey[0]);
    }

    /** The caller gives up a device; an owner leaving takes every other key of it away too. */
    public synchronized String removeKey(String deviceUUID) {
        String sub = caller();
        CHUserKey key = requireKey(sub, deviceUUID);
        keysOf(sub).remove(deviceUUID);
        if (level(key) == 0) {
            for (Map<String, CHUserKey> other : this.keys.values()) other.remove(deviceUUID);
            this.guestKeys.remove(deviceUUID);
        }
        return deviceUUID;
    }

    public synchronized CHDeviceInfor putDeviceInfor(CHDeviceInfor infor) {
        requireKey(caller(), infor.getDeviceUUID());
        this.deviceInfors.put(infor.getDeviceUUID(), infor);
        return infor;
    }

    // Devices shared with friends

    /** The devices a friend holds a key for that the caller holds too. */
    public synchronized CHUserKey[] devicesWithFriend(String friendSub) {
        String sub = caller();
        if (!friendsOf(sub).contains(friendSub)) throw refuse(403, "Not a friend: " + friendSub);
        List<CHUserKey> shared = new ArrayList<>();
        for (CHUserKey key : keysOf(friendSub).values()) {
            if (keysOf(sub).containsKey(key.getDeviceUUID())) shared.add(key);
        }
        return shared.toArray(new CHUserKey[0]);
    }

    /** Gives a friend a key, at a level no higher than the caller's own. */
    public synchronized CHUserKey giveFriendDevice(CHUserKeyFriendID request) {
        String sub = caller();
        String friendSub = request.getFriendID();
        if (!friendsOf(sub).contains(friendSub)) throw refuse(403, "Not a friend: " + friendSub);
        CHUserKey own = requireManager(sub, request.getKey().getDeviceUUID());
        int wanted = request.getKey().getKeyLevel() == null ? 2 : request.getKey().getKeyLevel();
        CHUserKey given = request.getKey().withKeyLevel(Math.max(wanted, Math.max(level(own), 1)));
        keysOf(friendSub).put(given.getDeviceUUID(), given);
        return given;
    }

    public synchronized String removeFriendDevice(CHDeviceIDFriendID request) {
        String sub = caller();
        CHUserKey own = requireManager(sub, request.getDeviceID());
        CHUserKey theirs = keysOf(request.getFriendID()).get(request.getDeviceID());
        if (theirs == null) throw refuse(404, "The friend has no key for " + request.getDeviceID());
        if (level(theirs) <= level(own) && level(own) != 0) throw refuse(403, "Cannot remove a key of the same level");
        keysOf(request.getFriendID()).remove(request.getDeviceID());
        return request.getDeviceID();
    }

    // Members of a device

    /** Everyone holding a key for the device, with the key's level and guest key tag. */
    public synchronized CHUser[] getDeviceMembers(String deviceUUID) {
        requireKey(caller(), deviceUUID);
        List<CHUser> members = new ArrayList<>();
        for (Map.Entry<String, LinkedHashMap<String, CHUserKey>> entry : this.keys.entrySet()) {
            CHUserKey key = entry.getValue().get(deviceUUID);
            if (key == null) continue;
            CHUser user = this.users.get(entry.getKey());
            Map<String, String> tags = this.gtags.get(entry.getKey());
            String gtag = tags == null ? null : tags.get(deviceUUID);
            members.add(new CHUser(entry.getKey(), user == null ? null : user.getEmail(),
                    user == null ? null : user.getNickname(), key.getKeyLevel(), gtag));
        }
        return members.toArray(new CHUser[0]);
    }

    public synchronized String removeMember(CHRemoveSignKeyRequest request) {
        String sub = caller();
        CHUserKey own = requireManager(sub, request.getDeviceUUID());
        CHUserKey theirs = keysOf(request.getSubUUID()).get(request.getDeviceUUID());
        if (theirs == null) throw refuse(404, "Not a member: " + request.getSubUUID());
        if (level(theirs) <= level(own) && level(own) != 0) throw refuse(403, "Cannot remove a member of the same level");
        keysOf(request.getSubUUID()).remove(request.getDeviceUUID());
        return request.getSubUUID();
    }

    // Guest keys

    public synchronized CHGuestKeyCut[] getGuestKeys(String deviceUUID) {
        requireKey(caller(), deviceUUID);
        List<CHGuestKeyCut> cuts = new ArrayList<>();
        Map<String, CHGuestKey> map = this.guestKeys.get(deviceUUID);
        if (map != null) {
            for (CHGuestKey key : map.values()) cuts.add(new CHGuestKeyCut(key.getGuestKeyId(), key.getKeyName()));
        }
        return cuts.toArray(new CHGuestKeyCut[0]);
    }

    /** Stores a guest key of a device the caller manages and answers its id (made here if empty). */
    public synchronized String createGuestKey(CHGuestKey key) {
        requireManager(caller(), key.getDeviceUUID());
        String id = key.getGuestKeyId() == null || key.getGuestKeyId().isEmpty() ? newId() : key.getGuestKeyId();
        LinkedHashMap<String, CHGuestKey> map = this.guestKeys.get(key.getDeviceUUID());
        if (map == null) {
            map = new LinkedHashMap<>();
            this.guestKeys.put(key.getDeviceUUID(), map);
        }
        map.put(id, new CHGuestKey(key.getDeviceUUID(), key.getDeviceModel(), id, key.getKeyName(),
                key.getKeyIndex(), key.getSecretKey(), key.getSesame2PublicKey()));
        return id;
    }

    public synchronized String renameGuestKey(String deviceUUID, String guestKeyId, String keyName) {
        requireManager(caller(), deviceUUID);
        Map<String, CHGuestKey> map = this.guestKeys.get(deviceUUID);
        CHGuestKey key = map == null ? null : map.get(guestKeyId);
        if (key == null) throw refuse(404, "No guest key " + guestKeyId);
        map.put(guestKeyId, new CHGuestKey(deviceUUID, key.getDeviceModel(), guestKeyId, keyName,
                key.getKeyIndex(), key.getSecretKey(), key.getSesame2PublicKey()));
        return keyName;
    }

    /** Deletes a guest key, and the keys of everyone who took it. */
    public synchronized String removeGuestKey(CHRemoveGuestKeyRequest request) {
        requireManager(caller(), request.getDeviceUUID());
        Map<String, CHGuestKey> map = this.guestKeys.get(request.getDeviceUUID());
        if (map == null || map.remove(request.getGuestKeyId()) == null) throw refuse(404, "No guest key " + request.getGuestKeyId());
        for (Map.Entry<String, Map<String, String>> entry : this.gtags.entrySet()) {
            if (request.getGuestKeyId().equals(entry.getValue().get(request.getDeviceUUID()))) {
                entry.getValue().remove(request.getDeviceUUID());
                keysOf(entry.getKey()).remove(request.getDeviceUUID());
            }
        }
        return request.getGuestKeyId();
    }

    /** The caller takes a guest key: it becomes a guest of the device, tagged with the key's id. */
    public synchronized CHGuestKey takeGuestKey(String guestKeyId) {
        String sub = caller();
        for (Map<String, CHGuestKey> map : this.guestKeys.values()) {
            CHGuestKey key = map.get(guestKeyId);
            if (key == null) continue;
            if (!keysOf(sub).containsKey(key.getDeviceUUID())) {
                keysOf(sub).put(key.getDeviceUUID(), new CHUserKey(key.getDeviceUUID(), key.getDeviceModel(),
                        key.getKeyIndex(), key.getSecretKey(), key.getSesame2PublicKey(), key.getKeyName(), 2, 0));
                Map<String, String> tags = this.gtags.get(sub);
                if (tags == null) {
                    tags = new HashMap<>();
                    this.gtags.put(sub, tags);
                }
                tags.put(key.getDeviceUUID(), guestKeyId);
            }
            return key;
        }
        throw refuse(404, "No guest key " + guestKeyId);
    }

    // Keypad entries

    /** Replaces the device's list of entries of the request's type. */
    public synchronized ChSubCfp[] putCfp(CHcfp request) {
        requireKey(caller(), request.getDeviceUUID());
        List<ChSubCfp> list = new ArrayList<>(request.getCfps());
        this.cfps.put(request.getDeviceUUID() + "/" + request.getType(), list);
        return list.toArray(new ChSubCfp[0]);
    }

    public synchronized ChSubCfp[] getCfp(String deviceUUID, String type) {
        requireKey(caller(), deviceUUID);
        List<ChSubCfp> list = this.cfps.get(deviceUUID + "/" + type);
        return list == null ? new ChSubCfp[0] : list.toArray(new ChSubCfp[0]);
    }

    // IR codes of a hub

    public synchronized Map<String, String> getIrCodes(String hubUUID) {
        requireKey(caller(), hubUUID);
        LinkedHashMap<String, String> map = this.irCodes.get(hubUUID);
        return map == null ? Collections.<String, String>emptyMap() : new LinkedHashMap<>(map);
    }

    public synchronized String putIrCode(String hubUUID, String codeId, String name) {
        requireKey(caller(), hubUUID);
        LinkedHashMap<String, String> map = this.irCodes.get(hubUUID);
        if (map == null) {
            map = new LinkedHashMap<>();
            this.irCodes.put(hubUUID, map);
        }
        map.put(codeId, name);
        return codeId;
    }

    public synchronized String deleteIrCode(String hubUUID, String codeId) {
        requireKey(caller(), hubUUID);
        LinkedHashMap<String, String> map = this.irCodes.get(hubUUID);
        if (map == null || map.remove(codeId) == null) throw refuse(404, "No IR code " + codeId);
        return codeId;
    }

    // History

    public synchronized int postHistory(String deviceUUID, List<?> entries) {
        requireKey(caller(), deviceUUID);
        List<Object> list = this.histories.get(deviceUUID);
        if (list == null) {
            list = new ArrayList<>();
            this.histories.put(deviceUUID, list);
        }
        list.addAll(entries);
        return list.size();
    }

    /** One page of the device's history, newest first; page 0 is the latest. */
    public synchronized Object[] getHistory(String deviceUUID, int page) {
        requireKey(caller(), deviceUUID);
        List<Object> list = this.histories.get(deviceUUID);
        List<Object> out = new ArrayList<>();
        if (list != null) {
            for (int i = list.size() - 1 - page * PAGE_SIZE; i >= 0 && out.size() < PAGE_SIZE; i--) out.add(list.get(i));
        }
        return out.toArray();
    }

    // Device shadows

    /** Records the state a device reports; only a holder of its key may report for it. */
    public synchronized Map<String, Object> putShadow(String deviceUUID, Map<String, Object> state) {
        requireKey(caller(), deviceUUID);
        Map<String, Object> shadow = this.shadows.get(deviceUUID);
        if (shadow == null) {
            shadow = new LinkedHashMap<>();
            this.shadows.put(deviceUUID, shadow);
        }
        shadow.putAll(state);
        shadow.put("deviceUUID", deviceUUID);
        return new LinkedHashMap<>(shadow);
    }

    public synchronized Map<String, Object> getShadow(String deviceUUID) {
        requireKey(caller(), deviceUUID);
        Map<String, Object> shadow = this.shadows.get(deviceUUID);
        if (shadow == null) throw refuse(404, "No shadow for " + deviceUUID);
        return new LinkedHashMap<>(shadow);
    }
}
