/*
 * Caches a title TextView and an ImageView in the same way as TitleIconHolder, but finds the image
 * view by a literal numeric id instead of an R.id constant, so that number has to match a view in
 * the inflated layout.
 */
package app.list;

import co.elvotor.app.R;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class TitleImageHolder extends RecyclerView.ViewHolder {
    public final ImageView icon;
    public final TextView title;

    public TitleImageHolder(View view) {
        super(view);
        View findViewById = view.findViewById(R.id.title);
        this.title = (TextView) findViewById;
        View findViewById2 = view.findViewById(2131296653);
        this.icon = (ImageView) findViewById2;
    }
}
