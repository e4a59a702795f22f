package X5;

/**
 * The producer side of a channel that states are sent into.
 */
public interface w_2 {
}
