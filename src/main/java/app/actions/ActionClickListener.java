/*
 * Turns a click on a sheet or dialog row into two steps: dismissing the fragment, then calling the
 * item's handler with that item.
 */
package app.actions;

import android.view.View;

import androidx.fragment.app.DialogFragment;

import app.dialogitems.ActionItem;

/**
 * A click on an action row of a sheet or dialog: closes the sheet, then gives the item to its
 * handler.
 */
public final class ActionClickListener implements View.OnClickListener {
    /**
     * Must be a DialogFragment and item an ActionItem; onClick casts both, whatever the kind.
     */
    public final Object fragment;
    // 9: row of an action sheet, 19: row of an untitled sheet, 10: row of an action dialog
    public final int kind;
    public final Object item;

    public ActionClickListener(Object fragment, int kind, Object item) {
        this.fragment = fragment;
        this.kind = kind;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        // Every kind does the same; the sheet is closed first, so a handler may open the next one.
        ActionItem action = (ActionItem) this.item;
        ((DialogFragment) this.fragment).dismiss();
        // The handler gets the item itself, so one handler can tell which row was tapped.
        action.handler.invoke(action);
    }
}
