/*
 * Row holder that caches a title TextView and an icon ImageView, found once by id in the inflated
 * view; each cast needs the view with that id to be of that widget type, or construction throws
 * ClassCastException.
 */
package app.list;

import co.elvotor.app.R;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class TitleIconHolder extends RecyclerView.ViewHolder {
    public final ImageView icon;
    public final TextView title;

    public TitleIconHolder(View view) {
        super(view);
        View findViewById = view.findViewById(R.id.title);
        this.title = (TextView) findViewById;
        View findViewById2 = view.findViewById(R.id.icon);
        this.icon = (ImageView) findViewById2;
    }
}
