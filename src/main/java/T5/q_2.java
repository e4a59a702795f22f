package T5;

import java.util.Arrays;
import java.util.List;

import kotlin.text.StringsKt;

/**
 * String helpers.
 */
public final class q_2 {
    /**
     * Whether text contains other.
     */
    public static boolean X(String text, String other) {
        return StringsKt.contains(text, other, false);
    }

    /**
     * text split at each of the delimiters.
     */
    public static List o0(String text, String[] delimiters) {
        return StringsKt.split(text, Arrays.copyOf(delimiters, delimiters.length), false, 0);
    }

    /**
     * text padded with leading zeros to the given length.
     */
    public static String g0(int length, String text) {
        return StringsKt.padStart(text, length, '0');
    }

    /**
     * text with every oldValue replaced by newValue.
     */
    public static String l0(String text, String oldValue, String newValue) {
        return StringsKt.replace(text, oldValue, newValue, false);
    }
}
