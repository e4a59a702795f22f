package lazy;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

/**
 * A value made by the initializer on the first getValue, once, and then kept.
 */
public class LazyValue implements Lazy {
    private Function0 initializer;
    private Object value;

    public LazyValue(Function0 initializer) {
        this.initializer = initializer;
    }

    @Override
    public synchronized Object getValue() {
        if (this.initializer != null) {
            this.value = this.initializer.invoke();
            this.initializer = null;
        }
        return this.value;
    }

    @Override
    public synchronized boolean isInitialized() {
        return this.initializer == null;
    }
}
