package v3;

/**
 * Hears each frame of a view animation.
 */
public interface a_2 {
}
