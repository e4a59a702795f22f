/*
 * Unchecked exception that carries the unmatched value in kind; it sets no message.
 */
package errors;

/**
 * Thrown when a choice meets a value it has no branch for.
 */
public final class UnknownEdgeException extends RuntimeException {
    public final int kind;

    public UnknownEdgeException(final int kind) {
        this.kind = kind;
    }
}
