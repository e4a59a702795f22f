/*
 * Wraps a MutableStateFlow: g and getValue both read its current value, and f replaces it.
 */
package viewmodels;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * A value that screens read with g() and collect through flow whenever it changes.
 */
public final class StateValue<T> {
    public final MutableStateFlow<T> flow;

    public StateValue(T initial) {
        this.flow = StateFlowKt.MutableStateFlow(initial);
    }

    public T g() {
        return this.flow.getValue();
    }

    public T getValue() {
        return this.flow.getValue();
    }

    public void f(T value) {
        // A value equal to the current one is skipped, so collectors are not told about it.
        this.flow.setValue(value);
    }
}
