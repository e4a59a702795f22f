/*
 * Holds any value in one final field that the constructor sets once.
 */
package deferred;

/**
 * An object handed to the map service.
 */
public final class WrappedObject {
    public final Object value;

    public WrappedObject(final Object value) {
        this.value = value;
    }
}
