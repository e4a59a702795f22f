package source;

/**
 * Computes a value, which may fail.
 */
public interface TokenSource {
    Object compute() throws Exception;
}
