/*
 * The shared empty context, which acts as the identity. get returns null, plus returns the other
 * context unchanged, minusKey returns itself, and fold returns the initial value without calling
 * the operation.
 */
package coroutines.context;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class EmptyCoroutineContext implements CoroutineContext, Serializable {
    /**
     * The fold operator compares contexts with this instance by reference to detect that nothing
     * is left after a key removal.
     */
    public static final EmptyCoroutineContext INSTANCE = new EmptyCoroutineContext();
    public final NotifyResultCallback get(ContextKey key) {
        Intrinsics.checkNotNullParameter( key, "key");
        return null;
    }

    /**
     * A constant value, which matches the single shared instance.
     */
    public final int hashCode() {
        return 0;
    }

    public final CoroutineContext plus(CoroutineContext coroutineContext) {
        Intrinsics.checkNotNullParameter(coroutineContext, "context");
        return coroutineContext;
    }

    public final CoroutineContext minusKey(ContextKey key) {
        Intrinsics.checkNotNullParameter(key, "key");
        return this;
    }

    public final String toString() {
        return "EmptyCoroutineContext";
    }

    public final Object fold(Object obj, Function2 op) {
        return obj;
    }
}
