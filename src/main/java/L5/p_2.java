package L5;

import kotlin.jvm.functions.Function2;

/**
 * A function of two arguments, such as a coroutine body taking its scope and continuation.
 */
public interface p_2 extends Function2<Object, Object, Object> {
}
