/*
 * A single context element that serves as its own one-element context. It stores its key and
 * passes lookup, combining and key removal to static helpers in contexts.ContextElement. fold
 * applies the operation once to the initial value and this element.
 */
package coroutines.context;

import kotlin.jvm.functions.Function2;

public abstract class AbstractContextElement implements NotifyResultCallback {
    /**
     * Fixed at construction and returned by getKey; the fold operator reads it through getKey to
     * remove any existing entry with the same key.
     */
    public final ContextKey key;

    public AbstractContextElement(ContextKey key) {
        this.key = key;
    }

    @Override
    public NotifyResultCallback get(ContextKey key) {
        return contexts.ContextElement.removeElement(this, key);
    }

    @Override
    public final ContextKey getKey() {
        return this.key;
    }

    @Override
    public final CoroutineContext plus(CoroutineContext context) {
        return contexts.ContextElement.combineWith(this, context);
    }

    @Override
    public CoroutineContext minusKey(ContextKey key) {
        return contexts.ContextElement.removeFrom(this, key);
    }

    @Override
    public final Object fold(Object operation_init, Function2 operation) {
        // A single element folds to exactly one call, so folding from initial value v returns
        // operation(v, this).
        return operation.invoke(operation_init, this);
    }
}
