package z2;

/**
 * Argument checks.
 */
public final class C_2 {
    public static Object k(final Object reference, final String message) {
        if (reference == null) throw new NullPointerException(message);
        return reference;
    }
}
