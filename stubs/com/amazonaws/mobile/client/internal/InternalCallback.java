package com.amazonaws.mobile.client.internal;

import com.amazonaws.mobile.client.Callback;

/**
 * Stand-in for the AWS sign-in client's internal callback: runs a call's work and hands its
 * result or error to the caller's callback.
 */
public final class InternalCallback<R> implements Callback<R> {
    private final Callback<R> callback;

    public InternalCallback(Callback<R> callback) {
        this.callback = callback;
    }

    /** Runs the work at once, on the calling thread, so a run of the app is repeatable. */
    public void async(Runnable work) {
        try {
            work.run();
        } catch (RuntimeException e) {
            onError(e);
        }
    }

    @Override
    public void onResult(R result) {
        if (this.callback != null) this.callback.onResult(result);
    }

    @Override
    public void onError(Exception e) {
        if (this.callback != null) this.callback.onError(e);
    }
}
