/*
 * An immutable value that holds a device key as it is sent to and read from the server. It is
 * built either field by field or from a local CHDevice, whose key fields are copied and joined
 * with a name, level and rank the caller gives. withKeyLevel makes a copy that differs only in
 * level. Equality and hashing use all eight fields, while toString shows only the five that are
 * not key material.
 */
package co.elvotor.server;

import co.elvotor.sesame.db.model.CHDevice;

import java.util.Objects;

/**
 * A device key as the server keeps it for a user: the key itself, the name the user gave the
 * device, the key level and the device's place in the user's list.
 */
public final class CHUserKey {
    public static final int $stable = 0;
    private final String deviceUUID;
    private final String deviceModel;
    private final String keyIndex;
    private final String secretKey;
    private final String sesame2PublicKey;
    private final String deviceName;
    private final Integer keyLevel;
    /**
     * The device's position in the user's list; withKeyLevel keeps it unchanged.
     */
    private final Integer rank;

    public CHUserKey(String deviceUUID, String deviceModel, String keyIndex, String secretKey,
                     String sesame2PublicKey, String deviceName, Integer keyLevel, Integer rank) {
        this.deviceUUID = deviceUUID;
        this.deviceModel = deviceModel;
        this.keyIndex = keyIndex;
        this.secretKey = secretKey;
        this.sesame2PublicKey = sesame2PublicKey;
        this.deviceName = deviceName;
        this.keyLevel = keyLevel;
        this.rank = rank;
    }

    /**
     * Copies the five key fields from the device through its getters at this moment, so later
     * changes to the device do not reach the key.
     */
    public CHUserKey(CHDevice key, String deviceName, Integer keyLevel, Integer rank) {
        this(key.getDeviceUUID(), key.getDeviceModel(), key.getKeyIndex(), key.getSecretKey(),
                key.getSesame2PublicKey(), deviceName, keyLevel, rank);
    }

    public String getDeviceUUID() {
        return this.deviceUUID;
    }

    public String getDeviceModel() {
        return this.deviceModel;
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

    public String getDeviceName() {
        return this.deviceName;
    }

    public Integer getKeyLevel() {
        return this.keyLevel;
    }

    public Integer getRank() {
        return this.rank;
    }

    /**
     * The same key with another level, as the server hands it to a friend or a guest.
     */
    public CHUserKey withKeyLevel(Integer level) {
        // Everything but the level is kept. A key at level 0 and rank 3 gives, through
        // withKeyLevel(2), a key at level 2 and rank 3, which is not equal to the original because
        // equals compares the level.
        return new CHUserKey(this.deviceUUID, this.deviceModel, this.keyIndex, this.secretKey,
                this.sesame2PublicKey, this.deviceName, level, this.rank);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof CHUserKey)) return false;
        CHUserKey key = (CHUserKey) other;
        // A key equals another only when all eight fields match, with null matching null, so the
        // same device under another name or rank counts as a different key.
        return Objects.equals(this.deviceUUID, key.deviceUUID) && Objects.equals(this.deviceModel, key.deviceModel)
                && Objects.equals(this.keyIndex, key.keyIndex) && Objects.equals(this.secretKey, key.secretKey)
                && Objects.equals(this.sesame2PublicKey, key.sesame2PublicKey)
                && Objects.equals(this.deviceName, key.deviceName) && Objects.equals(this.keyLevel, key.keyLevel)
                && Objects.equals(this.rank, key.rank);
    }

    @Override
    public int hashCode() {
        // Built from the same eight fields that equals compares, so equal keys hash alike.
        return Objects.hash(this.deviceUUID, this.deviceModel, this.keyIndex, this.secretKey,
                this.sesame2PublicKey, this.deviceName, this.keyLevel, this.rank);
    }

    @Override
    public String toString() {
        // keyIndex, secretKey and sesame2PublicKey are left out, so printing or logging a key
        // shows only the device, name, level and rank.
        return "CHUserKey(deviceUUID=" + this.deviceUUID + ", deviceModel=" + this.deviceModel
                + ", deviceName=" + this.deviceName + ", keyLevel=" + this.keyLevel + ", rank=" + this.rank + ")";
    }
}
