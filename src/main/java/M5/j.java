package M5;

import kotlin.jvm.internal.Intrinsics;

/**
 * Null checks and equality of the compiled Kotlin code.
 */
public final class j {
    public static void e(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    public static void d(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void b(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static boolean a(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    /**
     * The concatenation with the second argument first: h(".txt", "name") is "name.txt".
     */
    public static String h(String suffix, Object prefix) {
        return prefix + suffix;
    }
}
