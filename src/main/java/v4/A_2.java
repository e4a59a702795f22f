package v4;

import android.content.Intent;

import app.tasks.TaskCompletionSource;

/**
 * An intent handed to a bound messaging service: a is the intent, b completes once the service is
 * done with it (or took too long, UiTaskRunnable kind 27).
 */
public final class A_2 {
    public final Intent a;
    public final TaskCompletionSource b = new TaskCompletionSource();

    public A_2(Intent intent) {
        this.a = intent;
    }
}
