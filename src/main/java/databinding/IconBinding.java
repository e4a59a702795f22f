/*
 * Binds the fr_ir_main layout. inflate builds the view tree with no parent and looks up its three
 * child views by id in a fixed order, throwing if any one of them is absent.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import co.elvotor.app.R;

import androidx.viewbinding.ViewBinding;

/**
 * Views of the IR entry screen: its two buttons and the scene grid.
 */
public final class IconBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final TextView firstButton;
    public final RecyclerView recyclerView;
    public final TextView secondButton;

    public IconBinding(ConstraintLayout rootView, TextView firstButton, RecyclerView recyclerView, TextView secondButton) {
        this.rootView = rootView;
        this.firstButton = firstButton;
        this.recyclerView = recyclerView;
        this.secondButton = secondButton;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static IconBinding inflate(LayoutInflater inflater) {
        // The null parent and false leave the root unattached, so the caller must add getRoot() to
        // its own container.
        View root = inflater.inflate(R.layout.fr_ir_main, null, false);
        // id always holds the id looked up last, so the error below names the first view that was
        // missing.
        int id = R.id.firstButton;
        TextView firstButton = ViewBindings.findChildViewById(root, id);
        if (firstButton != null) {
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(root, id);
            if (recyclerView != null) {
                id = R.id.secondButton;
                TextView secondButton = ViewBindings.findChildViewById(root, id);
                if (secondButton != null) {
                    // The cast assumes the layout's root element is a ConstraintLayout.
                    return new IconBinding((ConstraintLayout) root, firstButton, recyclerView, secondButton);
                }
            }
        }
        // Reached only when a lookup returns null. For example, if firstButton is found but
        // recyclerView is not, the message gives recyclerView's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
