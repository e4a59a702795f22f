/*
 * Holds one shared dispatcher: a SchedulerDispatcher built over Kotlin's IO dispatcher.
 */
package coroutines;

import kotlinx.coroutines.Dispatchers;

import scheduling.SchedulerDispatcher;

/**
 * The dispatchers coroutines are started on.
 */
public final class Dispatch {
    public static final SchedulerDispatcher background = new SchedulerDispatcher(Dispatchers.getIO());
}
