/*
 * Holds seven final strings that the constructor stores as given, nulls allowed, and that only the
 * getters read back, so an instance never changes after construction.
 */
package co.elvotor.sesame.server.dto;

/**
 * A guest key of a device: its id and name, and the device key that whoever takes it receives.
 */
public final class CHGuestKey {
    public static final int $stable = 0;
    private final String deviceUUID;
    private final String deviceModel;
    private final String guestKeyId;
    private final String keyName;
    /**
     * keyIndex is kept as a String rather than a number, so its text stays exactly as passed in.
     */
    private final String keyIndex;
    /**
     * secretKey and sesame2PublicKey are plain strings that this class neither parses nor checks.
     */
    private final String secretKey;
    private final String sesame2PublicKey;

    public CHGuestKey(String deviceUUID, String deviceModel, String guestKeyId, String keyName,
                      String keyIndex, String secretKey, String sesame2PublicKey) {
        this.deviceUUID = deviceUUID;
        this.deviceModel = deviceModel;
        this.guestKeyId = guestKeyId;
        this.keyName = keyName;
        this.keyIndex = keyIndex;
        this.secretKey = secretKey;
        this.sesame2PublicKey = sesame2PublicKey;
    }

    public String getDeviceUUID() {
        return this.deviceUUID;
    }

    public String getDeviceModel() {
        return this.deviceModel;
    }

    public String getGuestKeyId() {
        return this.guestKeyId;
    }

    public String getKeyName() {
        return this.keyName;
    }

    public String getKeyIndex() {
        return this.keyIndex;
    }

    public String getSecretKey() {
        return this.secretKey;
    }

    public String getSesame2PublicKey() {
        return this.sesame2PublicKey;
    }
}
