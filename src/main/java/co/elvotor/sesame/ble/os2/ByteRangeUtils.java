package co.elvotor.sesame.ble.os2;

import Q5.c_2;
import z5.i_2;

public abstract class ByteRangeUtils {
    // Copies bytes from start to end, both inclusive.
    public static byte[] copyRange(byte[] bytes, int start, int end) {
        // Example: start 8 and end 19 return 19 - 8 + 1 = 12 bytes.
        return i_2.b0(bytes, new c_2(start, end, 1));
    }
}
