package functions;

/**
 * A callback handed the result of an operation.
 */
public interface ResultCallback extends Function {
}
