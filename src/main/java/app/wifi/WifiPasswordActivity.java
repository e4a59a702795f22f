/*
 * Holds a single compile-time constant, FLAGS, set to zero.
 */
package app.wifi;

/**
 * Flags of the Wi-Fi password step that the result mappers read.
 */
public final class WifiPasswordActivity {
    public static final int FLAGS = 0;
}
