/*
 * A single mutable static int that starts at 0.
 */
package time;

/**
 * The limits of a duration; reading initMarker makes sure the class is set up.
 */
public final class DurationLimits {
    public static int initMarker;
}
