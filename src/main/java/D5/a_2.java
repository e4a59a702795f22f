package D5;

/**
 * The marker a coroutine body returns when it suspends.
 */
public enum a_2 {
    COROUTINE_SUSPENDED
}
