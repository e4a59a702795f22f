package functions;

/**
 * A function of no arguments that produces a value.
 */
public interface Producer extends kotlin.jvm.functions.Function0<Object> {
}
