/*
 * Routes a row click to the right adapter's callback, chosen by kind, and passes it the row's
 * item.
 */
package click;

import android.view.View;

import app.list.ChildAdapter;
import app.list.ItemAdapter;

/**
 * Row click of an adapter, by kind: 15 hands a brand row to ChildAdapter.onItemClick, 17 an IR
 * key to ItemAdapter.onClick.
 */
public final class AdapterClickListener implements View.OnClickListener {
    public final Object adapter;
    public final int kind;
    public final Object item;

    public AdapterClickListener(Object adapter, int kind, Object item) {
        this.adapter = adapter;
        this.kind = kind;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 15:
                ((ChildAdapter) this.adapter).onItemClick.invoke(this.item);
                return;
            // Any kind other than 15 casts to ItemAdapter, so pairing such a kind with another
            // adapter throws ClassCastException on click.
            default:
                ((ItemAdapter) this.adapter).onClick.invoke(this.item);
                return;
        }
    }
}
