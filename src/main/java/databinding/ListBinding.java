package databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import Q0.a_2;

/**
 * Views of the product type list.
 */
public final class ListBinding implements a_2 {
    public final ConstraintLayout rootView;
    public final RecyclerView recyclerView;

    public ListBinding(ConstraintLayout rootView, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    public View a() {
        return rootView;
    }
}
