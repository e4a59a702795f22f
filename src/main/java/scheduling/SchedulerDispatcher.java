/*
 * A coroutine dispatcher that forwards every block, with its context, to the pool it wraps, and
 * adds no queueing of its own.
 */
package scheduling;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/**
 * The dispatcher that background work runs on.
 */
public final class SchedulerDispatcher extends CoroutineDispatcher {
    public final CoroutineDispatcher pool;

    public SchedulerDispatcher(CoroutineDispatcher pool) {
        this.pool = pool;
    }

    @Override
    public void dispatch(CoroutineContext context, Runnable block) {
        this.pool.dispatch(context, block);
    }
}
