package runtime;

/**
 * A retry count that a callback shares with its creator.
 */
public final class RetryCounter {
    public short count;
}
