/*
 * Static helpers with no state. toHexString writes lower-case hex, and hexToBytes reads it back in
 * either case.
 */
package co.elvotor.sesame.utils;

import java.util.Locale;

/** Byte helpers of the SDK: numbers from bytes and hex text. */
public final class DataExtentionKt {
    private DataExtentionKt() {
    }

    /** The bytes as an unsigned big-endian number: {0, 0, 1, 2} is 258. */
    public static long toBigLong(byte[] bytes) {
        long value = 0;
        for (byte b : bytes) {
            // The & 0xFF stops sign extension; without it, byte 0xFF would set every bit of value.
            // With more than eight bytes the first ones shift out, so only the last eight count.
            value = (value << 8) | (b & 0xFF);
        }
        return value;
    }

    public static String formatHex(byte b) {
        // Masking first makes byte -1 print as "ff", and Locale.ROOT keeps the digits ASCII.
        return String.format(Locale.ROOT, "%02x", b & 0xFF);
    }

    public static String formatHexUpper(byte b) {
        return String.format(Locale.ROOT, "%02X", b & 0xFF);
    }

    public static String toHexString(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            sb.append(formatHex(b));
        }
        return sb.toString();
    }

    public static byte[] hexToBytes(String hex) {
        // An odd-length string drops its last character: "abc" yields one byte, 0xab. A non-hex
        // pair throws NumberFormatException, and "ff" parses to 255, which the cast stores as -1.
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return bytes;
    }
}
