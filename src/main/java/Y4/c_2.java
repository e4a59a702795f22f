/*
 * A callback holder whose r is cast differently by each method. onCanceledRequested treats r as a
 * Task and adds a main-thread listener to it. The sign-in callbacks onResult and onError treat r
 * as a LoginMailFG and hand UI work to its activity. No method here checks kind.
 */
package Y4;

import app.tasks.ListenerDispatcher;
import app.tasks.Task;
import app.tasks.TaskExecutors;

import app.runnable.DispatchRunnable;
import app.ui.UiTaskRunnable;

import co.elvotor.app.tabs.account.LoginMailFG;

import com.amazonaws.mobile.client.Callback;

/**
 * Kinds share one holder: r is what each kind works on. As a cancellation token r is the task that
 * completes when cancellation is requested.
 */
public final class c_2 implements Callback {
    public final int kind;
    public final Object r;

    public c_2(final int kind, final Object r) {
        this.kind = kind;
        this.r = r;
    }

    /**
     * Tells the listener on the main thread once cancellation is requested.
     */
    public void onCanceledRequested(final M2.j listener) {
        ((Task) this.r).addListener(new ListenerDispatcher(TaskExecutors.mainThreadExecutor, listener));
    }

    /**
     * As a menu callback: a change of the menu's mode needs nothing redrawn here.
     */
    public void o(final androidx.appcompat.view.menu.MenuBuilder menu) {
    }

    /**
     * Kind 24, the sign-in callback of LoginMailFG: once the sign-in has sent its code, the
     * verification-code screen opens on the UI thread. Nothing runs once the fragment is detached.
     */
    @Override
    public void onResult(final Object result) {
        final LoginMailFG fragment = (LoginMailFG) this.r;
        // The callback may arrive after the fragment has left its activity, when requireActivity
        // would throw, so this check must come first.
        if (!fragment.isAdded()) return;
        // runOnUiThread runs the work at once when already on the UI thread and otherwise posts it
        // there.
        fragment.requireActivity().runOnUiThread(new UiTaskRunnable(22, fragment));
    }

    /**
     * Kind 24: a refused sign-in is shown as a toast on the UI thread, and the loading view hides.
     */
    @Override
    public void onError(final Exception e) {
        final LoginMailFG fragment = (LoginMailFG) this.r;
        if (!fragment.isAdded()) return;
        // The exception is passed along with the runnable so that the UI work can show it.
        fragment.requireActivity().runOnUiThread(new DispatchRunnable(fragment, 23, e));
    }
}
