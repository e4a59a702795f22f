/*
 * A compile-time constant, so callers get the value 0 inlined.
 */
package app.ble;

/**
 * Flags of the device time settings that the result mappers read.
 */
public final class TimeConstants {
    public static final int FLAGS = 0;
}
