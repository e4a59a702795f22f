/*
 * Runs each command on the calling thread, finishing before execute returns; kind has no effect on
 * this.
 */
package L3;

import java.util.concurrent.Executor;

/**
 * Runs each command at once on the calling thread.
 */
public final class c_2 implements Executor {
    public final int kind;

    public c_2(final int kind) {
        this.kind = kind;
    }

    @Override
    public void execute(final Runnable command) {
        command.run();
    }
}
