/*
 * An immutable record of three strings read only through getters. CHLoginAPIManager.putDeviceInfor
 * sends one to the API's putDeviceInfor. Unlike CHUser and CHUserKey, it has no equals or hashCode
 * of its own, so two instances compare by identity.
 */
package co.elvotor.server;

/**
 * What the server keeps of a registered device itself: its UUID, its model and its firmware
 * version.
 */
public final class CHDeviceInfor {
    public static final int $stable = 0;
    private final String deviceUUID;
    private final String deviceModel;
    private final String firmwareVersion;

    public CHDeviceInfor(String deviceUUID, String deviceModel, String firmwareVersion) {
        this.deviceUUID = deviceUUID;
        this.deviceModel = deviceModel;
        this.firmwareVersion = firmwareVersion;
    }

    public String getDeviceUUID() {
        return this.deviceUUID;
    }

    public String getDeviceModel() {
        return this.deviceModel;
    }

    public String getFirmwareVersion() {
        return this.firmwareVersion;
    }
}
