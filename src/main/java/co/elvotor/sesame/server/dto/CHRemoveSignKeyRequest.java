/*
 * Holds two strings, the device's UUID and subUUID. Both are final, stored as given by the
 * constructor and read only through getters.
 */
package co.elvotor.sesame.server.dto;

/**
 * Asks the server to take a device's key away from one of its members.
 */
public final class CHRemoveSignKeyRequest {
    public static final int $stable = 0;
    private final String deviceUUID;
    private final String subUUID;

    public CHRemoveSignKeyRequest(String deviceUUID, String subUUID) {
        this.deviceUUID = deviceUUID;
        this.subUUID = subUUID;
    }

    public String getDeviceUUID() {
        return this.deviceUUID;
    }

    public String getSubUUID() {
        return this.subUUID;
    }
}
