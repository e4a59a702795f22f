/*
 * Holds the name and pinyin TextViews, found once in an inflated child_item row, so that
 * ChildAdapter can rebind them without looking them up again.
 */
package app.list;

import co.elvotor.app.R;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.TextView;

public final class ChildViewHolder extends RecyclerView.ViewHolder {

    public final TextView name;

    public final TextView pinyin;

    public ChildViewHolder(View view) {
        super(view);
        View findViewById = view.findViewById(R.id.name);
        this.name = (TextView) findViewById;
        View findViewById2 = view.findViewById(R.id.pinyin);
        this.pinyin = (TextView) findViewById2;
    }
}
