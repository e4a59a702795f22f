package text;

import kotlin.text.StringsKt;

/**
 * Kotlin's string helpers under the names the app calls.
 */
public final class StringHelper {
    public static boolean endsWith(String text, String suffix) {
        return StringsKt.endsWith(text, suffix, false);
    }
}
