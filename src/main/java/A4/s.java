/*
 * Runs on a dispatcher's executor and calls the cancel listener held by the target dispatcher; run
 * reads only target, never kind.
 */
package A4;

import app.tasks.ListenerDispatcher;
import app.tasks.OnCanceledListener;

/**
 * Kind 12 tells a dispatcher's cancel listener that its task was canceled.
 */
public final class s implements Runnable {
    public final int kind;
    public final Object target;

    public s(final int kind, final Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        ((OnCanceledListener) ((ListenerDispatcher) this.target).listener).onCanceled();
    }
}
