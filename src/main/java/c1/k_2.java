package c1;

import futures.ResultFuture;

/**
 * A future completed from outside; j(value) completes it with the value.
 */
public final class k_2 extends ResultFuture {
    public boolean j(final Object result) {
        return set(result);
    }
}
