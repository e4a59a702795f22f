package X5;

import kotlin.jvm.functions.Function1;

/**
 * A function that collects each value it is handed.
 */
public interface e_2 extends Function1 {
}
