package y5;

import kotlin.jvm.functions.Function0;

import lazy.LazyValue;

/**
 * A value made on first use and then kept.
 */
public final class k_2 extends LazyValue {
    public k_2(Function0 initializer) {
        super(initializer);
    }
}
