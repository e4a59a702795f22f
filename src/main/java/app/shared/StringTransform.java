/*
 * Upper-cases an id and inserts a space before each character whose index is a nonzero multiple of
 * four; empty input returns an empty string.
 */
package app.shared;

import kotlin.jvm.internal.Intrinsics;
/**
 * Formats a keypad card id for display: the hex text in groups of four characters, "04A1 B2C3 ...".
 */
public final class StringTransform {
    public static Object transform(String id) {
        Intrinsics.checkNotNullParameter(id, "id");
        StringBuilder builder = new StringBuilder(id.length() + id.length() / 4);
        for (int i = 0; i < id.length(); i++) {
            // Example: "a1b2c3d4e" becomes "A1B2 C3D4 E".
            if (i > 0 && i % 4 == 0) {
                builder.append(' ');
            }
            builder.append(Character.toUpperCase(id.charAt(i)));
        }
        return builder.toString();
    }
}
