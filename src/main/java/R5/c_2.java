package R5;

/**
 * A property that can be referred to, e.g. a delegated preference.
 */
public interface c_2 {
}
