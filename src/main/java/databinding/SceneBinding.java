/*
 * Holds the scene editor's root, its icon button and its appliance list, and getRoot gives the
 * root. All three fields are final, so the binding keeps the same views for its whole life.
 */
package databinding;

import android.view.View;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

/**
 * Views of the scene editor: the icon button and the appliance list.
 */
public final class SceneBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageButton button;
    public final RecyclerView recyclerView;

    public SceneBinding(ConstraintLayout rootView, ImageButton button, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.button = button;
        this.recyclerView = recyclerView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
