package z5;

import java.util.Arrays;

import Q5.c_2;

/**
 * Array helpers.
 */
public final class i_2 {
    /**
     * The bytes at the indexes of the range, both ends included.
     */
    public static byte[] b0(byte[] bytes, c_2 indices) {
        return Arrays.copyOfRange(bytes, indices.first, indices.last + 1);
    }

    /**
     * The first index of element in array, or -1.
     */
    public static int V(Object[] array, Object element) {
        for (int i = 0; i < array.length; i++) {
            if (java.util.Objects.equals(array[i], element)) return i;
        }
        return -1;
    }
}
