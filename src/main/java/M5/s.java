package M5;

/**
 * A mutable reference that a function object shares with its creator.
 */
public final class s {
    public Object e;
}
