package Y0;

import android.content.Context;

import app.constraints.ConstraintNotifier;
import app.runnable.DispatchRunnable;

import W2.N0_2;

import state.StateChange;

import java.util.ArrayList;
import java.util.LinkedHashSet;

/**
 * Follows one kind of system state while it has listeners, and tells them on the main thread when
 * it changes.
 */
public abstract class f_2 extends StateChange {
    public final Context a;
    public final Object c = new Object();
    public final LinkedHashSet d = new LinkedHashSet();
    private final N0_2 mainThread = new N0_2();

    public f_2(final Context context) {
        this.a = context.getApplicationContext();
    }

    /** The state as the system gives it now. */
    public abstract Object b();

    /** Starts following the state. */
    public abstract void e();

    /** Stops following the state. */
    public abstract void d();

    /** Adds a listener and tells it the current state; the first listener starts the tracking. */
    public void a(final ConstraintNotifier listener) {
        synchronized (this.c) {
            if (!this.d.add(listener)) return;
            if (this.d.size() == 1) {
                this.state = b();
                e();
            }
            listener.notifyListener(this.state);
        }
    }

    /** Sets a new state and tells every listener, unless it did not change. */
    public void g(final Object newState) {
        synchronized (this.c) {
            if (this.state != null && this.state.equals(newState)) return;
            this.state = newState;
            this.mainThread.execute(new DispatchRunnable(new ArrayList(this.d), 4, this));
        }
    }
}
