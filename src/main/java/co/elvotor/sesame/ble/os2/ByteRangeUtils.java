package co.elvotor.sesame.ble.os2;

import java.util.Arrays;

public abstract class ByteRangeUtils {
    // Copies bytes from start to end, both inclusive.
    public static byte[] copyRange(byte[] bytes, int start, int end) {
        // Example: start 8 and end 19 return 19 - 8 + 1 = 12 bytes.
        return Arrays.copyOfRange(bytes, start, end + 1);
    }
}
