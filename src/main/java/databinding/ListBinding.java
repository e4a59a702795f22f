/*
 * Holds the root and list views of the product type list screen, and getRoot gives the root. Only
 * the constructor fills these final fields, so they never change afterwards.
 */
package databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

/**
 * Views of the product type list.
 */
public final class ListBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final RecyclerView recyclerView;

    public ListBinding(ConstraintLayout rootView, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
