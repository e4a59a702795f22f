/*
 * A Kotlin one-argument function with call added as a Java-side alias for invoke.
 */
package functions;

/**
 * A function of one argument, such as a result callback.
 */
public interface Function extends kotlin.jvm.functions.Function1<Object, Object> {
    default Object call(Object argument) {
        return invoke(argument);
    }
}
