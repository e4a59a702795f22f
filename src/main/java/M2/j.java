/*
 * A success listener that cancels the source's task, whatever result it is handed.
 */
package M2;

import app.tasks.OnSuccessListener;
import app.tasks.TaskCompletionSource;

/**
 * Cancels the source's task once its cancellation token is canceled.
 */
public final class j implements OnSuccessListener {
    public final TaskCompletionSource source;

    public j(final TaskCompletionSource source) {
        this.source = source;
    }

    @Override
    public void onSuccess(final Object result) {
        this.source.task.cancel();
    }
}
