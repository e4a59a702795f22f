/*
 * Collects dialog settings in r and turns them into an AlertDialog with d; a theme of 0 uses the
 * context's default alert dialog theme.
 */
package Q;

import android.app.Dialog;
import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import i.d_2;

/**
 * Builds an alert dialog: r holds what it shows, d() creates it.
 */
public final class i_2 {
    public final Object r = new d_2();
    public final Context context;
    public final int theme;

    public i_2(Context context) {
        this(context, 0);
    }

    public i_2(Context context, int theme) {
        this.context = context;
        this.theme = theme;
    }

    public final Dialog d() {
        d_2 params = (d_2) this.r;
        // Builds a new dialog from r's current fields on every call: message f, positive button g
        // with listener h, negative button i with listener j, cancelable flag k and custom view o.
        return new AlertDialog.Builder(this.context, this.theme)
                .setMessage(params.f)
                .setPositiveButton(params.g, params.h)
                .setNegativeButton(params.i, params.j)
                .setCancelable(params.k)
                .setView(params.o)
                .create();
    }
}
