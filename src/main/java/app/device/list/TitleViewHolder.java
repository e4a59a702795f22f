/*
 * Row holder exposing the title TextView; construction also needs an icon ImageView in the layout,
 * since both lookups are null-checked and throw when an id is missing.
 */
package app.device.list;

import kotlin.jvm.internal.Intrinsics;
import co.elvotor.app.R;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class TitleViewHolder extends RecyclerView.ViewHolder {
    public final TextView titleView;

    public TitleViewHolder(View view) {
        super(view);
        View foundTitle = view.findViewById(R.id.title);
        Intrinsics.checkNotNullExpressionValue(foundTitle, "findViewById(...)");
        this.titleView = (TextView) foundTitle;
        View foundIcon = view.findViewById(R.id.icon);
        Intrinsics.checkNotNullExpressionValue(foundIcon, "findViewById(...)");
        ImageView iconView = (ImageView) foundIcon;
    }
}
