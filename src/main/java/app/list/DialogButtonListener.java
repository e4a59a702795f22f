/*
 * Click handler for a dialog's buttons; it dismisses the dialog and reports the choice as a
 * Boolean to the adapter's item-click callback.
 */
package app.list;

import android.view.View;

import app.ble.BoolCallback;
import app.device.list.MultiTypeAdapter;
import i3.g_2;

public final class DialogButtonListener implements View.OnClickListener {

    public final int mode;

    public final g_2 dialog;

    public final MultiTypeAdapter adapter;

    public DialogButtonListener(g_2 dialog, MultiTypeAdapter adapter, int mode) {
        this.mode = mode;
        this.dialog = dialog;
        this.adapter = adapter;
    }

    // Mode 0 confirms, any other mode cancels.
    @Override
    public final void onClick(View view) {
        // Both branches dismiss first and then call the callback; onItemClick has to be a
        // BoolCallback at click time, or the cast throws ClassCastException.
        switch (this.mode) {
            case 0:
                this.dialog.dismiss();
                ((BoolCallback) this.adapter.onItemClick).invoke(Boolean.TRUE);
                return;
            default:
                this.dialog.dismiss();
                ((BoolCallback) this.adapter.onItemClick).invoke(Boolean.FALSE);
                return;
        }
    }
}
