/*
 * Checks how CoroutineContext combines elements, using two test elements: Named, stored under any
 * ContextKey and printed as its name, and Interceptor, stored under
 * ContinuationInterceptorKey.INSTANCE and printed as I.
 */
package coroutines.context;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;

public class CoroutineContextTest {
    static final class Named extends AbstractContextElement {
        final String name;

        Named(ContextKey key, String name) {
            super(key);
            this.name = name;
        }

        @Override
        public String toString() {
            return name;
        }
    }

    static final class Interceptor extends AbstractContextElement implements InterceptorElement {
        Interceptor() {
            super(ContinuationInterceptorKey.INSTANCE);
        }

        @Override
        public String toString() {
            return "I";
        }
    }

    /**
     * Two separate key instances, so A and B are stored side by side.
     */
    private final ContextKey keyA = new ContextKey() {};
    private final ContextKey keyB = new ContextKey() {};

    @Test
    public void plusCombinesReplacesAndKeepsTheInterceptorOutermost() {
        Named a = new Named(keyA, "A");
        Named b = new Named(keyB, "B");
        CoroutineContext both = a.plus(b);
        assertEquals("[A, B]", both.toString());
        assertSame(b, both.get(keyB));
        assertSame(a, both.minusKey(keyB));

        Named a2 = new Named(keyA, "A2");
        CoroutineContext replaced = both.plus(a2);
        // Adding an element under a key already present drops the old one and puts the new one
        // last, so [A, B] plus A2 prints [B, A2].
        assertEquals("[B, A2]", replaced.toString());
        assertSame(a2, replaced.get(keyA));

        CoroutineContext intercepted = new Interceptor().plus(a).plus(b);
        // The interceptor stays last although it was added first: adding I, then A, then B prints
        // [A, B, I].
        assertEquals("[A, B, I]", intercepted.toString());
        // Adding the empty context returns the same object.
        assertSame(intercepted, intercepted.plus(EmptyCoroutineContext.INSTANCE));
        assertNull(EmptyCoroutineContext.INSTANCE.get(keyA));
    }
}
