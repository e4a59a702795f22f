/*
 * Provides one shared zero-length int array that callers can reuse instead of allocating new ones.
 */
package app.maps.stub;

public abstract class IntConstants {
    public static final int[] EMPTY = new int[0];
}
