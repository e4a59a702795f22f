package L5;

import kotlin.jvm.functions.Function1;

/**
 * A function of one argument, such as a result callback; e(argument) gives its value.
 */
public interface l_2 extends Function1<Object, Object> {
    Object e(Object argument);

    @Override
    default Object invoke(Object argument) {
        return e(argument);
    }
}
