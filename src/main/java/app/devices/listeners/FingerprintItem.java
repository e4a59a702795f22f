/*
 * Two strings stored as given, with no null checks, so either may be null.
 */
package app.devices.listeners;

/**
 * A fingerprint stored on a Touch Pro: its id on the keypad (hex text) and the name the user gave it.
 */
public final class FingerprintItem {
    public final String id;
    public final String name;

    public FingerprintItem(String id, String name) {
        this.id = id;
        this.name = name;
    }
}
