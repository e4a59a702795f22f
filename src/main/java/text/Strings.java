/*
 * concat(7, "id") returns "id7"; the number comes first among the arguments.
 */
package text;

/**
 * Joins text and numbers.
 */
public final class Strings {
    /** The prefix followed by the number. */
    public static String concat(final int number, final String prefix) {
        return prefix + number;
    }
}
