/*
 * Starts its work by handing a UiTaskRunnable of kind 15, built on this worker, to an executor and
 * returns the future x at once, so the result arrives later through x. Constraint reports come
 * through onConstraintsStateChanged, which only ever raises the flag w, under the lock v, when the
 * constraints are not met.
 */
package androidx.work.impl.workers;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;
import androidx.work.impl.constraints.ConstraintsState;
import androidx.work.impl.constraints.OnConstraintsStateChangedListener;
import androidx.work.impl.model.WorkSpec;

import app.ui.UiTaskRunnable;

import androidx.work.impl.utils.futures.SettableFuture;

import work.WorkResult;

/**
 * Runs the worker named in its input only while that work's constraints are met, and asks for a
 * retry when they stop being met.
 */
public final class ConstraintTrackingWorker extends ListenableWorker implements OnConstraintsStateChangedListener {
    public final WorkerParameters u;
    public final Object v = new Object();
    /**
     * Volatile as well as written under v, so a reader on another thread sees the raised flag
     * without taking the lock.
     */
    public volatile boolean w;
    public final SettableFuture x = new SettableFuture();
    public ListenableWorker y;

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
    public void onConstraintsStateChanged(final WorkSpec spec, final ConstraintsState state) {
        if (state instanceof ConstraintsState.ConstraintsNotMet) {
            synchronized (this.v) {
                this.w = true;
            }
        }
    }
}
