/*
 * A single mutable static int that starts at 0.
 */
package time;

/**
 * A duration; reading initMarker makes sure the class is set up.
 */
public final class Duration {
    public static int initMarker;
}
