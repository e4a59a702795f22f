/*
 * Unlike the other bindings, this one can build itself: inflate loads fr_ir_icon, finds the
 * RecyclerView and the toolbar, and wraps the toolbar in a ToolbarBinding.
 */
package irbinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import co.elvotor.app.R;

import androidx.viewbinding.ViewBinding;

/**
 * Views of the icon picker: the icon grid under the title bar.
 */
public final class IconBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final RecyclerView recyclerView;
    public final ToolbarBinding toolbar;

    public IconBinding(ConstraintLayout rootView, RecyclerView recyclerView, ToolbarBinding toolbar) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static IconBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent, so the caller attaches the root wherever it goes.
        View root = inflater.inflate(R.layout.fr_ir_icon, null, false);
        int id = R.id.recyclerView;
        RecyclerView recyclerView = ViewBindings.findChildViewById(root, id);
        if (recyclerView != null) {
            // id always holds the view being looked for, so the exception names it: a found
            // RecyclerView with a missing toolbar reports the toolbar id.
            id = R.id.toolbar;
            View toolbar = ViewBindings.findChildViewById(root, id);
            if (toolbar != null) {
                return new IconBinding((ConstraintLayout) root, recyclerView, ToolbarBinding.bind(toolbar));
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
