package k1;

/**
 * Hears a view's state as it is restored.
 */
public interface d_2 {
}
