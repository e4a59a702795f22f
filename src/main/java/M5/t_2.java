package M5;

/**
 * A mutable short that a function object shares with its creator.
 */
public final class t_2 {
    public short e;
}
