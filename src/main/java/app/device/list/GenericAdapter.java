package app.device.list;

import kotlin.jvm.internal.Intrinsics;
import C0.K_2;
import C0.j0_2;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.Collections;
import java.util.List;

public abstract class GenericAdapter extends K_2 {
    public List listItems;

    public GenericAdapter(List list) {
        Intrinsics.checkNotNullParameter(list, "listItems");
        this.listItems = list;
    }

    public abstract j0_2 createViewHolder(View view, int i);

    public void moveItem(int i, int i2) {
        Log.d("GenericAdapter", "onItemMove: from " + i + " to " + i2);

        // Out-of-range positions, such as -1, are ignored. This is a swap, not remove-and-insert,
        // so only the two given slots trade places.
        if (i >= 0 && i < this.listItems.size() && i2 >= 0 && i2 < this.listItems.size()) {
            Collections.swap(this.listItems, i, i2);
            a.c(i, i2);
        }
    }

    public void onDragEnd() {
    }

    public void onItemSwiped(int i) {
    }

    public abstract int viewTypeOf(Object obj);

    @Override
    public final int a() {
        return this.listItems.size();
    }

    @Override
    public final int c(int i) {
        return viewTypeOf(this.listItems.get(i));
    }

    @Override
    public final void g(j0_2 viewHolderBase, int i) {
        // A position outside the current list size skips binding rather than throwing.
        if (i >= 0 && i < this.listItems.size()) {
            ((GenericViewHolder) viewHolderBase).bind(i, this.listItems.get(i));
        }
    }

    @Override
    public final j0_2 i(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // attachToRoot is false because the recycler view adds the view itself. The view type must
        // be a valid layout id.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(i, viewGroup, false);
        Intrinsics.checkNotNull(inflate);
        return createViewHolder(inflate, i);
    }
}
