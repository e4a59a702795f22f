/*
 * A single callback that takes a boxed success flag and a message.
 */
package result;

/**
 * Told how an operation ended: whether it succeeded, and a message.
 */
public interface ResultHandler {
    void complete(Boolean success, String message);
}
