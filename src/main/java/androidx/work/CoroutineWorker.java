/*
 * A worker tied to a coroutine: it holds the coroutine's job u and a settable future v for the
 * outcome, and links the two when built.
 */
package androidx.work;

import android.content.Context;

import androidx.work.impl.utils.futures.SettableFuture;

import L3.c_2;

import kotlinx.coroutines.Job;

import app.ui.UiTaskRunnable;

/**
 * A worker whose work is a coroutine: u is the coroutine's job and v the future of its outcome.
 * Cancelling v cancels u (UiTaskRunnable kind 7).
 */
public abstract class CoroutineWorker extends ListenableWorker {
    public final Job u;
    public final SettableFuture v = new SettableFuture();

    public CoroutineWorker(Context appContext, WorkerParameters params, Job job) {
        super(appContext, params);
        this.u = job;
        // The link is made in the constructor, so it is in place before anything can complete or
        // cancel v.
        this.v.a(new UiTaskRunnable(7, this), new c_2(2));
    }
}
