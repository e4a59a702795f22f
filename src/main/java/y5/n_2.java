package y5;

/**
 * The single "no value" result that functions and callbacks return.
 */
public final class n_2 {
    public static final n_2 a = new n_2();

    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}
