/*
 * Holds the root, the RecyclerView and a nested ToolbarBinding for the toolbar; getRoot returns
 * the outer root, never the toolbar's own root, and nothing is looked up here.
 */
package irbinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

/**
 * Views of the learn screen: the key grid and the title bar.
 */
public final class DiyBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final RecyclerView recyclerView;
    public final ToolbarBinding toolbar;

    public DiyBinding(ConstraintLayout rootView, RecyclerView recyclerView, ToolbarBinding toolbar) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
