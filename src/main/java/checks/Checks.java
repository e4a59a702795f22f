package checks;

import kotlin.jvm.internal.Intrinsics;

/**
 * Null checks of the compiled Kotlin code.
 */
public final class Checks {
    public static void requireParameter(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    public static void requireValue(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }
}
