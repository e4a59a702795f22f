/*
 * Base RecyclerView adapter over a mutable list. Subclasses map each item to a view type that is
 * also the layout inflated for it, then build the holder for that layout. Drag moves change the
 * list in place and notify RecyclerView, while onDragEnd and onItemSwiped are empty hooks for
 * subclasses.
 */
package app.device.list;

import kotlin.jvm.internal.Intrinsics;
import androidx.recyclerview.widget.RecyclerView;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.Collections;
import java.util.List;

public abstract class GenericAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List listItems;

    public GenericAdapter(List list) {
        Intrinsics.checkNotNullParameter(list, "listItems");
        this.listItems = list;
    }

    public abstract RecyclerView.ViewHolder createViewHolder(View view, int i);

    public void moveItem(int i, int i2) {
        Log.d("GenericAdapter", "onItemMove: from " + i + " to " + i2);

        // Both positions must be in range, otherwise the move is ignored; for example, a holder
        // whose getAdapterPosition is NO_POSITION (-1) changes nothing.
        if (i >= 0 && i < this.listItems.size() && i2 >= 0 && i2 < this.listItems.size()) {
            Collections.swap(this.listItems, i, i2);
            notifyItemMoved(i, i2);
        }
    }

    public void onDragEnd() {
    }

    public void onItemSwiped(int i) {
    }

    public abstract int viewTypeOf(Object obj);

    @Override
    public final int getItemCount() {
        return this.listItems.size();
    }

    @Override
    public final int getItemViewType(int i) {
        return viewTypeOf(this.listItems.get(i));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // Out-of-range positions are skipped rather than bound, and every holder must be a
        // GenericViewHolder or the cast throws.
        if (i >= 0 && i < this.listItems.size()) {
            ((GenericViewHolder) viewHolder).bind(i, this.listItems.get(i));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // attachToRoot is false because RecyclerView adds the item view to the parent itself.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(i, viewGroup, false);
        Intrinsics.checkNotNull(inflate);
        return createViewHolder(inflate, i);
    }
}
