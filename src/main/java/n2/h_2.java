package n2;

import app.ui.UiTaskRunnable;

import java.util.concurrent.Executor;

/**
 * Reschedules the stored transport events at start-up: d is the store's guard, under which
 * UiTaskRunnable kind 20 runs the rescheduling.
 */
public final class h_2 {
    public final Executor a;
    public final Object d;

    public h_2(Executor executor, Object guard) {
        this.a = executor;
        this.d = guard;
    }

    public void b() {
        this.a.execute(new UiTaskRunnable(20, this));
    }
}
