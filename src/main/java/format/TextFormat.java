/*
 * Appends the number's decimal form to the prefix; for example, 5 with "n=" gives n=5.
 */
package format;

/**
 * Builds a message that ends in a number.
 */
public final class TextFormat {
    public static String format(int value, String prefix) {
        return prefix + value;
    }
}
