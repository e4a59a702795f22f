package results;

/**
 * The "no value" result.
 */
public final class UnitValue {
    public static final y5.n_2 value = y5.n_2.a;
}
