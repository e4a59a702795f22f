/*
 * Reacts to a finished task according to kind. Only kind 8 does anything: it saves a successful
 * result as the push token.
 */
package callback;

import app.tasks.CompleteListener;
import app.tasks.Task;

import prefs.PreferenceStore;

/**
 * Hears a finished task; kind picks what it does with the outcome. Kind 8 keeps the push token.
 */
public final class CompletionHandler implements CompleteListener {
    public final int kind;

    public CompletionHandler(final int kind) {
        this.kind = kind;
    }

    @Override
    public void onComplete(final Task task) {
        switch (this.kind) {
            case 8:
                // A failed token request keeps the token stored before, if any.
                if (task.isSuccessful()) {
                    // apply() writes in the background. task.result is cast to String, so a result
                    // of another type throws here.
                    PreferenceStore.preferences().edit().putString("push_token", (String) task.result).apply();
                }
                return;
            default:
                return;
        }
    }
}
