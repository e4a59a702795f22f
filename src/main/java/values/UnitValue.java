package values;

/**
 * The "no value" result.
 */
public final class UnitValue {
    public static final y5.n_2 INSTANCE = y5.n_2.a;
}
