/*
 * Holds references to two text views and two image views for one row, and the constructor only
 * forwards the root view, so all four fields stay null until assigned.
 */
package app.ui.common;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class ItemViewHolder extends h6.c_2 {
    public TextView titleView;
    public TextView subtitleView;
    public ImageView iconView;
    public ImageView arrowView;

    public ItemViewHolder(View view) {
        super(view);
    }
}
