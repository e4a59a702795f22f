package M5;

/**
 * Marks the synthetic constructors that take default arguments.
 */
public final class f_2 {
}
