package runtime;

/**
 * A mutable reference that a callback fills in for its creator.
 */
public final class ResultHolder {
    public Object value;
}
