/*
 * Room entity for one stored device key, with one field per column of CHDevice and a plain getter
 * and setter for each. CHSS2Dao_Impl binds these fields when it writes a row and passes them to
 * the constructor when it reads one. Only historyTag may be null.
 */
package co.elvotor.sesame.db.model;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * The key of one registered device as the local key store keeps it, one row of the CHDevice table.
 */
@Entity(tableName = "CHDevice")
public final class CHDevice {
    public static final int $stable = 8;
    /**
     * deviceUUID is the primary key, so storing a second key for the same UUID replaces the first.
     */
    @PrimaryKey
    @NonNull
    private String deviceUUID;
    @NonNull
    private String deviceModel;
    /**
     * Keys built from a QR code or from a guest key start with historyTag null.
     */
    private byte[] historyTag;
    @NonNull
    private String keyIndex;
    @NonNull
    private String secretKey;
    @NonNull
    private String sesame2PublicKey;

    /**
     * The fields are taken in the table's column order, which is the order getAll reads them in.
     */
    public CHDevice(@NonNull String deviceUUID, @NonNull String deviceModel, byte[] historyTag,
                    @NonNull String keyIndex, @NonNull String secretKey, @NonNull String sesame2PublicKey) {
        this.deviceUUID = deviceUUID;
        this.deviceModel = deviceModel;
        this.historyTag = historyTag;
        this.keyIndex = keyIndex;
        this.secretKey = secretKey;
        this.sesame2PublicKey = sesame2PublicKey;
    }

    @NonNull
    public String getDeviceUUID() {
        return this.deviceUUID;
    }

    public void setDeviceUUID(@NonNull String deviceUUID) {
        this.deviceUUID = deviceUUID;
    }

    @NonNull
    public String getDeviceModel() {
        return this.deviceModel;
    }

    public void setDeviceModel(@NonNull String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public byte[] getHistoryTag() {
        return this.historyTag;
    }

    public void setHistoryTag(byte[] historyTag) {
        this.historyTag = historyTag;
    }

    @NonNull
    public String getKeyIndex() {
        return this.keyIndex;
    }

    public void setKeyIndex(@NonNull String keyIndex) {
        this.keyIndex = keyIndex;
    }

    @NonNull
    public String getSecretKey() {
        return this.secretKey;
    }

    public void setSecretKey(@NonNull String secretKey) {
        this.secretKey = secretKey;
    }

    @NonNull
    public String getSesame2PublicKey() {
        return this.sesame2PublicKey;
    }

    public void setSesame2PublicKey(@NonNull String sesame2PublicKey) {
        this.sesame2PublicKey = sesame2PublicKey;
    }

    @Override
    public String toString() {
        // Leaves out secretKey, sesame2PublicKey and historyTag, so logging a CHDevice prints only
        // its id, its model and its key index.
        return "CHDevice(deviceUUID=" + this.deviceUUID + ", deviceModel=" + this.deviceModel + ", keyIndex=" + this.keyIndex + ")";
    }
}
