/*
 * Row holder that caches one title TextView, found by id in the inflated view, so binding can set
 * text without looking it up again.
 */
package app.list;

import co.elvotor.app.R;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.TextView;

public final class TitleHolder extends RecyclerView.ViewHolder {
    public final TextView title;

    public TitleHolder(View view) {
        super(view);
        View findViewById = view.findViewById(R.id.title);
        this.title = (TextView) findViewById;
    }
}
