/*
 * Holds the id, name and type of a face or palm entry, set once in the constructor and read
 * through getters.
 */
package co.elvotor.sesame.ble.os3;

/** A face or a palm a keypad keeps: its id (hex), its name and its type. */
public final class CHSesameTouchFace {
    private final String id;
    private final String name;
    private final byte type;

    public CHSesameTouchFace(String id, String name, byte type) {
        this.id = id;
        this.name = name;
        this.type = type;
    }

    public String getId() {
        return this.id;
    }

    public String getName() {
        return this.name;
    }

    public byte getType() {
        return this.type;
    }
}
