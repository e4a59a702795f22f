/*
 * A keyed collection of elements that supports lookup by key, merging with another context,
 * removing a key, and folding an operation over its elements.
 */
package coroutines.context;

import kotlin.jvm.functions.Function2;

public interface CoroutineContext {
    NotifyResultCallback get(ContextKey key);

    CoroutineContext plus(CoroutineContext context);

    CoroutineContext minusKey(ContextKey key);

    Object fold(Object initial, Function2 operation);
}
