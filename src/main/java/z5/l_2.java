package z5;

/**
 * Thrown when an index counted over a sequence overflows.
 */
public final class l_2 {
    public static void X() {
        throw new ArithmeticException("Index overflow has happened.");
    }
}
