/*
 * Reads each pair of characters as one base-16 byte.
 */
package util;

/**
 * Hex text and bytes: "0A1b" gives {0x0A, 0x1B}.
 */
public final class HexUtils {
    public static byte[] hexToByteArray(String hex) {
        // An odd length drops the final character, so "ABC" gives one byte, 0xAB.
        int length = hex.length() / 2;
        byte[] bytes = new byte[length];
        for (int i = 0; i < length; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(i * 2, i * 2 + 2), 16);
        }
        return bytes;
    }
}
