/*
 * Builds an AlertDialog from the stored activity and theme on every show call, and reads message
 * only at that moment.
 */
package ui.dialog;

import android.app.Activity;
import android.app.AlertDialog;

/**
 * A message dialog in the given theme with one OK button; set message before show.
 */
public final class ThemedDialog {
    public final Activity activity;
    public final int theme;
    public String message;

    public ThemedDialog(Activity activity, int theme) {
        this.activity = activity;
        this.theme = theme;
    }

    public final void show() {
        new AlertDialog.Builder(this.activity, this.theme)
                .setMessage(this.message)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
