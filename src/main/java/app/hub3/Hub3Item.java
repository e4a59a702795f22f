/*
 * An immutable holder of one device id; Hub3DeleteHandler removes the lock by it.
 */
package app.hub3;

/**
 * A lock a Hub3 relays for, by the lock's device id.
 */
public final class Hub3Item {
    public final String id;

    public Hub3Item(String id) {
        this.id = id;
    }
}
