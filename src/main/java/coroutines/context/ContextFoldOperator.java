/*
 * A two-argument fold step with two shared instances, selected by kind. The first argument is the
 * running accumulator and the second is one element. Kind 0 builds a comma-separated string from
 * the elements' toString forms. Any other kind adds the element to an accumulated
 * CoroutineContext, which it rebuilds from CombinedContext nodes.
 */
package coroutines.context;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class ContextFoldOperator extends Lambda<Object> implements Function2<Object, Object, Object> {
    /**
     * Passes 2 to Lambda as the arity, matching Function2; the second number is the kind.
     */
    public static final ContextFoldOperator CONCAT_NAMES = new ContextFoldOperator(2, 0);
    public static final ContextFoldOperator COMBINE = new ContextFoldOperator(2, 1);
    /**
     * 0 selects string joining; any other value selects the context merge. COMBINE uses 1.
     */
    public final int kind;
    public Object invoke(Object first, Object second) {
        switch (this.kind) {
            case 0: {
                // Joins the elements' string forms with ", ".
                String acc = (String) first;
                NotifyResultCallback element = (NotifyResultCallback) second;
                String retval;
                Intrinsics.checkNotNullParameter( acc, "acc");
                Intrinsics.checkNotNullParameter(element, "element");
                // Starting from an empty accumulator avoids a leading separator. Folding elements
                // A then B from "" gives "A", then "A, B".
                if (acc.length() == 0) {
                    retval = element.toString();
                } else {
                    retval = acc + ", " + element;
                }
                return retval;
            }
            default: {
                // Adds the element to the context, keeping the interceptor element outermost.
                CoroutineContext acc = (CoroutineContext) first;
                NotifyResultCallback element = (NotifyResultCallback) second;
                CoroutineContext accWithoutKey = null;
                Intrinsics.checkNotNullParameter( acc, "acc");
                Intrinsics.checkNotNullParameter( element, "element");
                // Removing the element's key first means an element with a duplicate key replaces
                // the old entry rather than appearing twice.
                CoroutineContext minusKey = acc.minusKey(element.getKey());
                // Compared by reference with the shared empty instance. When nothing else remains,
                // the element alone is the result, with no wrapper.
                if (minusKey == EmptyCoroutineContext .INSTANCE) {
                    accWithoutKey = element;
                } else {
                    InterceptorElement continuationInterceptor = (InterceptorElement) minusKey.get(ContinuationInterceptorKey.INSTANCE);
                    if (continuationInterceptor == null) {
                        // With no interceptor present, the element is paired with the remaining
                        // context as CombinedContext(element, minusKey).
                        accWithoutKey = new CombinedContext(element, minusKey);
                    } else {
                        CoroutineContext minusKey2 = minusKey.minusKey(ContinuationInterceptorKey.INSTANCE);
                        if (minusKey2 == EmptyCoroutineContext.INSTANCE) {
                            accWithoutKey = new CombinedContext(continuationInterceptor, element);
                        } else {
                            accWithoutKey = new CombinedContext(continuationInterceptor, new CombinedContext(element, minusKey2));
                        }

                    }
                }
                return accWithoutKey;
            }
        }
    }
    public ContextFoldOperator(int arity, int i) {
        super(arity);
        this.kind = i;
    }
}
