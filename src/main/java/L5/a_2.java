package L5;

import kotlin.jvm.functions.Function0;

/**
 * A function of no arguments; b() gives its value.
 */
public interface a_2 extends Function0<Object> {
    Object b();

    @Override
    default Object invoke() {
        return b();
    }
}
