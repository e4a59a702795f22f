package text;

import kotlin.text.StringsKt;

/** Text tests of the compiled code. */
public final class TextMatch {
    private TextMatch() {
    }

    /** Whether text contains other, case-sensitively. */
    public static boolean contains(String text, String other) {
        return StringsKt.contains(text, other, false);
    }
}
