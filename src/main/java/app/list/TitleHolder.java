package app.list;

import co.elvotor.app.R;

import C0.j0_2;

import android.view.View;
import android.widget.TextView;

public final class TitleHolder extends j0_2 {
    public final TextView title;

    /**
     * The view must contain a TextView with id title, or the cast throws.
     */
    public TitleHolder(View view) {
        super(view);
        View findViewById = view.findViewById(R.id.title);
        this.title = (TextView) findViewById;
    }
}
