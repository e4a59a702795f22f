/*
 * Handles the answer to giving a device: invoke posts the result to the fragment's view, and show
 * toasts either the error or a success message. It goes back one screen only on success.
 */
package handlers;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import co.elvotor.app.R;
import y5.i_2;

/**
 * The answer to giving a device to a friend or member (kind 0): on success the screen goes back
 * (the friend's details read the shared devices again), else the error is shown.
 */
public final class ResultCallback implements Function1 {
    public final Fragment fragment;
    public final int kind;

    public ResultCallback(Fragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object result) {
        View root = this.fragment.getView();
        if (root != null) {
            // No view means the answer is dropped.
            root.post(() -> show(((i_2) result).e));
        }
        return Unit.INSTANCE;
    }

    private void show(Object value) {
        // The fragment can be detached between post and run; then nothing is shown or navigated.
        if (!this.fragment.isAdded()) {
            return;
        }
        Throwable error = i_2.a(value);
        if (error != null) {
            app.toast.ToastUtil.show(this.fragment, error.getMessage());
            return;
        }
        app.toast.ToastUtil.show(this.fragment, this.fragment.getString(R.string.friend_device_given));
        NavHostFragment.findNavController(this.fragment).navigateUp();
    }
}
