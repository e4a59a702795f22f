package androidx.work;

import android.content.Context;

import L3.c_2;

import R0.s;

import kotlinx.coroutines.Job;

import app.ui.UiTaskRunnable;

/**
 * A worker whose work is a coroutine: u is the coroutine's job and v the future of its outcome.
 * Cancelling v cancels u (UiTaskRunnable kind 7).
 */
public abstract class CoroutineWorker extends s {
    public final Job u;
    public final c1.k_2 v = new c1.k_2();

    public CoroutineWorker(Context appContext, WorkerParameters params, Job job) {
        super(appContext, params);
        this.u = job;
        this.v.a(new UiTaskRunnable(7, this), new c_2(2));
    }
}
