/*
 * Forms a context as a chain of elements, with the newest in element and older ones nested in
 * left. get walks the chain in a loop, minusKey rebuilds only the part that changes, and fold
 * passes the elements oldest first.
 */
package coroutines.context;

import kotlin.jvm.functions.Function2;

/**
 * A context of one element on top of the rest: get looks at element before left, fold visits left
 * before element.
 */
public final class CombinedContext implements CoroutineContext {
    public final NotifyResultCallback element;
    public final CoroutineContext left;

    public CombinedContext(final NotifyResultCallback element, final CoroutineContext left) {
        this.element = element;
        this.left = left;
    }

    @Override
    public NotifyResultCallback get(final ContextKey key) {
        // Loops rather than recursing on left, so a long chain costs no extra stack depth.
        CombinedContext current = this;
        while (true) {
            final NotifyResultCallback found = current.element.get(key);
            if (found != null) return found;
            // The innermost left is not a CombinedContext, so it answers the lookup itself.
            if (!(current.left instanceof CombinedContext)) return current.left.get(key);
            current = (CombinedContext) current.left;
        }
    }

    @Override
    public CoroutineContext plus(final CoroutineContext context) {
        // Folding with COMBINE adds the other context's elements onto this one, one at a time and
        // oldest first.
        return context == EmptyCoroutineContext.INSTANCE ? this : (CoroutineContext) context.fold(this, ContextFoldOperator.COMBINE);
    }

    @Override
    public CoroutineContext minusKey(final ContextKey key) {
        if (this.element.get(key) != null) return this.left;
        final CoroutineContext newLeft = this.left.minusKey(key);
        // When the key was not found, left comes back unchanged and this same node is returned
        // instead of a copy.
        if (newLeft == this.left) return this;
        // When left has emptied out, the element stands alone rather than sitting in a node over
        // the empty context.
        if (newLeft == EmptyCoroutineContext.INSTANCE) return this.element;
        return new CombinedContext(this.element, newLeft);
    }

    @Override
    public Object fold(final Object initial, final Function2 operation) {
        // Left is folded first, so for a chain of a then b, with b newest, the operation sees a
        // before b.
        return operation.invoke(this.left.fold(initial, operation), this.element);
    }

    @Override
    public String toString() {
        // The fold starts from an empty string and CONCAT_NAMES joins the elements in oldest-first
        // order; the result is put in brackets.
        return "[" + this.fold("", ContextFoldOperator.CONCAT_NAMES) + "]";
    }
}
