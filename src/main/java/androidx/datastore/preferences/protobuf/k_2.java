/*
 * Counts how many bytes an int takes when written as an unsigned varint, seven bits to a byte.
 */
package androidx.datastore.preferences.protobuf;

/**
 * Protocol buffer size helper: M gives the bytes a value takes as an unsigned varint.
 */
public final class k_2 {
    public static int M(int value) {
        // Each test asks whether any bit above the low 7, 14, 21 or 28 is set: 127 gives 1, 300
        // gives 2, and any negative int gives 5 because its top bit is set.
        if ((value & (~0 << 7)) == 0) return 1;
        if ((value & (~0 << 14)) == 0) return 2;
        if ((value & (~0 << 21)) == 0) return 3;
        if ((value & (~0 << 28)) == 0) return 4;
        return 5;
    }
}
