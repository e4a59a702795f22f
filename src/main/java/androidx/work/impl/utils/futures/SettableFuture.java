package androidx.work.impl.utils.futures;

import futures.ResultFuture;

/**
 * A future completed from outside; set(value) completes it with the value.
 */
public final class SettableFuture extends ResultFuture {
}
