/*
 * Click handler that passes the host adapter's item at a stored position to the host's onItemClick
 * callback.
 */
package app.list;

import android.view.View;

import app.device.list.MultiTypeAdapter;

public final class PositionClickListener implements View.OnClickListener {
    public final MultiTypeAdapter host;
    public final int position;

    public PositionClickListener(MultiTypeAdapter host, int position) {
        this.host = host;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        MultiTypeAdapter host = this.host;
        // The position is fixed at construction, but the item is fetched when the click happens,
        // so it is whatever sits at that index at that moment.
        host.onItemClick.invoke(host.items.get(this.position));
    }
}
