package jobs;

import kotlinx.coroutines.Deferred;

/**
 * A coroutine's deferred value (kotlinx.coroutines.Deferred).
 */
public interface GuestKeyAction<T> extends Deferred<T> {
}
