/*
 * Holds two strings, the device's UUID and the guest key's id. Both are final, stored as given by
 * the constructor and read only through getters.
 */
package co.elvotor.sesame.server.dto;

/**
 * Asks the server to delete one guest key of a device.
 */
public final class CHRemoveGuestKeyRequest {
    public static final int $stable = 0;
    private final String deviceUUID;
    private final String guestKeyId;

    public CHRemoveGuestKeyRequest(String deviceUUID, String guestKeyId) {
        this.deviceUUID = deviceUUID;
        this.guestKeyId = guestKeyId;
    }

    public String getDeviceUUID() {
        return this.deviceUUID;
    }

    public String getGuestKeyId() {
        return this.guestKeyId;
    }
}
