package app.list;

import co.elvotor.app.R;

import C0.j0_2;

import android.view.View;
import android.widget.TextView;

public final class ChildViewHolder extends j0_2 {

    public final TextView name;

    public final TextView pinyin;

    /**
     * The layout must contain TextViews with ids name and pinyin, or the casts throw.
     */
    public ChildViewHolder(View view) {
        super(view);
        View findViewById = view.findViewById(R.id.name);
        this.name = (TextView) findViewById;
        View findViewById2 = view.findViewById(R.id.pinyin);
        this.pinyin = (TextView) findViewById2;
    }
}
