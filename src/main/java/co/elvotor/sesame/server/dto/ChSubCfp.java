/*
 * Holds an id and a display name as final strings, stored as given. CHcfp groups these into its
 * list.
 */
package co.elvotor.sesame.server.dto;

/**
 * One card, fingerprint, passcode, face or palm of a keypad: its id and the name shown for it.
 */
public final class ChSubCfp {
    public static final int $stable = 0;
    private final String cfpId;
    private final String name;

    public ChSubCfp(String cfpId, String name) {
        this.cfpId = cfpId;
        this.name = name;
    }

    public String getCfpId() {
        return this.cfpId;
    }

    public String getName() {
        return this.name;
    }
}
