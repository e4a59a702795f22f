/*
 * Static helpers that wrap a device in a CHUserKey for the server, and read the signed-in user's
 * mail from the AWS mobile client's attributes.
 */
package keys;

import com.amazonaws.mobile.client.AWSMobileClient;

import co.elvotor.server.CHUserKey;
import co.elvotor.sesame.db.model.CHDevice;

import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * Builds the key records that go to the user's key list on the server, and the history tag that
 * names the signed-in user in a device's history.
 */
public final class KeyUploadRecord {
    /**
     * All three builders pass (device, name, level, rank) to CHUserKey. They differ only in
     * argument order and in which of rank and level arrives as an int and gets boxed.
     */
    public static CHUserKey toUserKey(CHDevice key, int rank, String name, Integer level) {
        return new CHUserKey(key, name, level, Integer.valueOf(rank));
    }

    public static CHUserKey buildUserKey(CHDevice key, String name, int rank, Integer level) {
        return new CHUserKey(key, name, level, Integer.valueOf(rank));
    }

    public static CHUserKey createUserKey(CHDevice key, int level, String name, Integer rank) {
        return new CHUserKey(key, name, Integer.valueOf(level), rank);
    }

    /**
     * The signed-in user's mail as UTF-8, empty when nobody is signed in.
     */
    public static byte[] newHistoryTag() {
        Map<String, String> attributes = AWSMobileClient.getInstance().getUserAttributes();
        String email = attributes.get("email");
        // An attribute map with no email entry gives a zero-length array, never null.
        return (email == null ? "" : email).getBytes(StandardCharsets.UTF_8);
    }
}
