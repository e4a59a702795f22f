/*
 * Holds a single label TextView for a row, and the constructor only forwards the view.
 */
package app.ui.common;

import android.view.View;
import android.widget.TextView;

public final class LabelViewHolder extends h6.b {
    public TextView label;

    public LabelViewHolder(View view) {
        super(view);
    }
}
