/*
 * Static helpers that let a lone element act as a whole context: lookup by key, removal by key and
 * combining with another context. Each one decides by comparing the element's own key.
 */
package contexts;

import coroutines.context.ContextFoldOperator;
import coroutines.context.ContextKey;
import coroutines.context.CoroutineContext;
import coroutines.context.EmptyCoroutineContext;
import coroutines.context.NotifyResultCallback;

/**
 * What a single element does as a whole context.
 */
public final class ContextElement {
    public static NotifyResultCallback removeElement(final NotifyResultCallback element, final ContextKey key) {
        // A single element holds only its own key, so a mismatch means the key is absent.
        return element.getKey().equals(key) ? element : null;
    }

    public static CoroutineContext combineWith(final NotifyResultCallback element, final CoroutineContext context) {
        // Adding the empty context changes nothing. Any other context is folded onto this element
        // with COMBINE.
        return context == EmptyCoroutineContext.INSTANCE ? element : (CoroutineContext) context.fold(element, ContextFoldOperator.COMBINE);
    }

    public static CoroutineContext removeFrom(final NotifyResultCallback element, final ContextKey key) {
        // Removing its own key leaves the empty context; removing any other key leaves the element
        // unchanged.
        return element.getKey().equals(key) ? EmptyCoroutineContext.INSTANCE : element;
    }
}
