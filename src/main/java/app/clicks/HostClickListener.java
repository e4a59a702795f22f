/*
 * Dismisses its fragment on any click, whatever the kind or view.
 */
package app.clicks;

import android.view.View;

import androidx.fragment.app.DialogFragment;

/**
 * A click that closes the sheet holding the view (the cancel button).
 */
public final class HostClickListener implements View.OnClickListener {
    // 7: cancel of an action sheet, 16: cancel of an untitled sheet
    public final int kind;
    /**
     * Must be a DialogFragment; onClick casts it and throws ClassCastException otherwise.
     */
    public final Object fragment;

    public HostClickListener(int kind, Object fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        ((DialogFragment) this.fragment).dismiss();
    }
}
