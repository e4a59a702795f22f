package functions;

/**
 * A function of two arguments.
 */
public interface BiFunction extends kotlin.jvm.functions.Function2<Object, Object, Object> {
}
