package support;

/**
 * Argument checks.
 */
public final class Guards {
    public static Object requireNonNull(final Object reference) {
        if (reference == null) throw new NullPointerException("null reference");
        return reference;
    }
}
