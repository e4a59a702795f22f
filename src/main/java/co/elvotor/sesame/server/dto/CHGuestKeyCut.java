/*
 * Holds two final strings, an id and a name, set once by the constructor. It carries none of the
 * key strings that CHGuestKey holds.
 */
package co.elvotor.sesame.server.dto;

/**
 * A guest key as a device's guest key list shows it: its id and its name.
 */
public final class CHGuestKeyCut {
    public static final int $stable = 0;
    private final String guestKeyId;
    private final String keyName;

    public CHGuestKeyCut(String guestKeyId, String keyName) {
        this.guestKeyId = guestKeyId;
        this.keyName = keyName;
    }

    public String getGuestKeyId() {
        return this.guestKeyId;
    }

    public String getKeyName() {
        return this.keyName;
    }
}
