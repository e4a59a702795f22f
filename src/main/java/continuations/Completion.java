package continuations;

/**
 * A continuation of a coroutine body written as a class.
 */
public interface Completion extends C5.d_2 {
}
