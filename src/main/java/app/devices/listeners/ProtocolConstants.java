/*
 * One constant, FLAGS, whose value is 0.
 */
package app.devices.listeners;

/**
 * Flags of the keypad protocol that the result mappers read.
 */
public final class ProtocolConstants {
    public static final int FLAGS = 0;
}
