package W0;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

import androidx.work.impl.constraints.WorkConstraintsTracker;
import androidx.work.impl.model.WorkSpec;

import kotlin.coroutines.EmptyCoroutineContext;

/**
 * Tells a listener, on the given dispatcher, whether a work spec's constraints are met.
 */
public final class i_2 {
    /** Hears the constraint state of a work spec. */
    public interface Listener {
        void onConstraintsStateChanged(WorkSpec spec, c_2 state);
    }

    /** Checks the spec and tells the listener, unless the returned job is cancelled first. */
    public static Job a(final WorkConstraintsTracker tracker, final WorkSpec spec, final CoroutineDispatcher dispatcher, final Listener listener) {
        final CompletableJob job = JobKt.Job(null);
        dispatcher.dispatch(EmptyCoroutineContext.INSTANCE, new Runnable() {
            @Override
            public void run() {
                final c_2 state = tracker.b(spec);
                if (job.isCancelled()) return;
                listener.onConstraintsStateChanged(spec, state);
            }
        });
        return job;
    }
}
