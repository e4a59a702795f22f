package androidx.work.impl.workers;

import android.content.Context;

import androidx.work.WorkerParameters;

import app.ui.UiTaskRunnable;

import c1.k_2;

import work.WorkResult;

/**
 * Runs the worker named in its input only while that work's constraints are met, and asks for a
 * retry when they stop being met.
 */
public final class ConstraintTrackingWorker extends R0.s implements W0.i_2.Listener {
    public final WorkerParameters u;
    public final Object v = new Object();
    public volatile boolean w;
    public final k_2 x = new k_2();
    public R0.s y;

    public ConstraintTrackingWorker(final Context appContext, final WorkerParameters params) {
        super(appContext, params);
        this.u = params;
    }

    @Override
    public WorkResult c() {
        this.r.c.execute(new UiTaskRunnable(15, this));
        return this.x;
    }

    @Override
    public void onConstraintsStateChanged(final a1.o_2 spec, final W0.c_2 state) {
        if (state instanceof W0.b) {
            synchronized (this.v) {
                this.w = true;
            }
        }
    }
}
