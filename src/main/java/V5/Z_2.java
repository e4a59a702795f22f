package V5;

import java.util.concurrent.CancellationException;

import kotlinx.coroutines.Job;

/**
 * A launched coroutine; b cancels it.
 */
public final class Z_2 implements c0_2 {
    public final Job job;

    public Z_2(Job job) {
        this.job = job;
    }

    @Override
    public void b(CancellationException cause) {
        this.job.cancel(cause);
    }
}
