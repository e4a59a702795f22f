/*
 * An immutable pair of two strings read through getters. CHLoginAPIManager.removeFriendDevice
 * hands it unchanged to the API's removeFriendDevice.
 */
package co.elvotor.server;

/**
 * A device's UUID and the sub of the friend whose key for it is to be taken back.
 */
public final class CHDeviceIDFriendID {
    public static final int $stable = 0;
    private final String deviceID;
    private final String friendID;

    public CHDeviceIDFriendID(String deviceID, String friendID) {
        this.deviceID = deviceID;
        this.friendID = friendID;
    }

    public String getDeviceID() {
        return this.deviceID;
    }

    public String getFriendID() {
        return this.friendID;
    }
}
