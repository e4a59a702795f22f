/*
 * Wraps each intent sent to a bound messaging service in a request with its own completion source,
 * so a caller can wait on a task for that one intent.
 */
package com.google.firebase.messaging;

import android.content.Intent;

import app.tasks.TaskCompletionSource;

/**
 * The connection to a bound messaging service; its bind requests are kept here.
 */
public final class WithinAppServiceConnection {

    /**
     * An intent handed to a bound messaging service: intent is the intent, taskCompletionSource
     * completes once the service is done with it (or took too long, UiTaskRunnable kind 27).
     */
    public static final class BindRequest {
        public final Intent intent;
        /**
         * A new source is made per request, so each intent's task completes on its own.
         */
        public final TaskCompletionSource taskCompletionSource = new TaskCompletionSource();

        public BindRequest(Intent intent) {
            this.intent = intent;
        }
    }
}
