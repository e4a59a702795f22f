/*
 * Hands stop requests for started work to the WorkManager processor, running each stop on the
 * executor held in taskExecutor.s rather than on the caller's thread.
 */
package queue;

import androidx.work.Logger;
import androidx.work.impl.Processor;

import tokens.Token;

/**
 * Starts and stops work through the processor, on the scheduler's serial executor.
 */
public final class TokenQueue {
    public final Processor processor;
    public final v4.p_2 taskExecutor;

    public TokenQueue(final Processor processor, final v4.p_2 taskExecutor) {
        this.processor = processor;
        this.taskExecutor = taskExecutor;
    }

    /** Stops the work the token started, for the given stop reason. */
    public void process(final Token token, final int reason) {
        // The stop runs later on that executor, so process returns before the worker is cleaned
        // up.
        this.taskExecutor.s.execute(new Runnable() {
            @Override
            public void run() {
                // A null result means no worker was running under that ID, and then nothing is
                // logged.
                if (processor.cleanUpWorkerUnsafe(token.a.workSpecId) != null) {
                    Logger.get().debug(Processor.TAG, "Stopped work " + token.a + " for reason " + reason);
                }
            }
        });
    }
}
