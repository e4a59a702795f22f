/*
 * Holds either three executors or a typeface with its metadata, depending on the constructor; the
 * other group's fields stay null. In executor form, work sent to s or r is queued by Serial.
 * Serial hands it to the background executor one task at a time, and each finished task starts the
 * next.
 */
package v4;

import android.graphics.Typeface;

import kotlinx.coroutines.CoroutineDispatcher;

import W2.N0_2;

import kotlin.coroutines.CoroutineContext;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

/**
 * The work scheduler's executors: s runs tasks one at a time on the background executor, t on
 * the main thread, r is s as a coroutine dispatcher. Built from a typeface it is a font's data
 * holder instead.
 */
public final class p_2 {
    public final Executor s;
    public final N0_2 t;
    public final CoroutineDispatcher r;
    public final Typeface typeface;
    public final Object metadata;

    public p_2(final Executor background) {
        // Tasks given to s never overlap, however many threads background has.
        this.s = new Serial(background);
        this.t = new N0_2();
        this.r = new CoroutineDispatcher() {
            @Override
            public void dispatch(final CoroutineContext context, final Runnable block) {
                // Dispatched coroutine blocks join the same queue as the tasks given to s, so the
                // two run in one order.
                s.execute(block);
            }
        };
        this.typeface = null;
        this.metadata = null;
    }

    public p_2(final Typeface typeface, final Object metadata) {
        this.typeface = typeface;
        this.metadata = metadata;
        this.s = null;
        this.t = null;
        this.r = null;
    }

    /** Runs its tasks in order, one after the other, on another executor. */
    static final class Serial implements Executor {
        private final ArrayDeque<Runnable> tasks = new ArrayDeque<>();
        private final Executor executor;
        private Runnable active;

        Serial(final Executor executor) {
            this.executor = executor;
        }

        @Override
        public synchronized void execute(final Runnable command) {
            this.tasks.add(new Runnable() {
                @Override
                public void run() {
                    try {
                        command.run();
                    } finally {
                        // Called in finally, so a task that throws still hands control to the next
                        // one.
                        next();
                    }
                }
            });
            // Starts the chain only when nothing is running; otherwise the running task's finally
            // reaches this one.
            if (this.active == null) next();
        }

        synchronized void next() {
            // An empty queue sets active to null, which lets the next execute call restart the
            // chain.
            this.active = this.tasks.poll();
            if (this.active != null) this.executor.execute(this.active);
        }
    }
}
