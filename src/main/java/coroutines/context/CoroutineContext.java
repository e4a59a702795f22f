package coroutines.context;

import functions.BiFunction;

/**
 * fold threads an accumulator through the operation, once per element.
 */
public interface CoroutineContext {
    NotifyResultCallback get(ContextKey key);

    CoroutineContext plus(CoroutineContext context);

    CoroutineContext minusKey(ContextKey key);

    Object fold(Object initial, BiFunction operation);
}
