package co.elvotor.server;

/**
 * A key to give to a friend, and the friend's sub.
 */
public final class CHUserKeyFriendID {
    public static final int $stable = 0;
    private final CHUserKey key;
    private final String friendID;

    public CHUserKeyFriendID(CHUserKey key, String friendID) {
        this.key = key;
        this.friendID = friendID;
    }

    public CHUserKey getKey() {
        return this.key;
    }

    public String getFriendID() {
        return this.friendID;
    }
}
