/*
 * Passes the device, its name, key level and rank unchanged to the CHUserKey constructor and
 * returns the new key.
 */
package records;

import co.elvotor.server.CHUserKey;
import co.elvotor.sesame.db.model.CHDevice;

/**
 * Builds the key record that is uploaded to the user's key list after a rename.
 */
public final class KeyUploadRecord {
    public static CHUserKey create(CHDevice key, String deviceName, Integer keyLevel, Integer rank) {
        return new CHUserKey(key, deviceName, keyLevel, rank);
    }
}
