/*
 * Wraps a callback so that either outcome reaches it first and the executor is shut down
 * afterwards.
 */
package g0;

import X3.u0_2;

import java.util.concurrent.ThreadPoolExecutor;

/**
 * Passes the outcome of a background metadata load on to the callback, then stops the loading
 * executor.
 */
public final class k_2 extends u0_2 {
    public final u0_2 callback;
    public final ThreadPoolExecutor executor;

    public k_2(u0_2 callback, ThreadPoolExecutor executor) {
        this.callback = callback;
        this.executor = executor;
    }

    @Override
    public final void E(Object metadata) {
        try {
            this.callback.E(metadata);
        } finally {
            this.executor.shutdown();
        }
    }

    @Override
    public final void D(Throwable error) {
        try {
            this.callback.D(error);
        } finally {
            // Same ordering on the failure path: the callback runs first, then the executor stops.
            this.executor.shutdown();
        }
    }
}
