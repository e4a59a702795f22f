/*
 * Holds the root, the EditText and a nested EditNestedBinding for the icon group; getRoot gives
 * the outer ConstraintLayout, not the icon group's FrameLayout.
 */
package irbinding;

import android.view.View;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Views of the key editor: the action text and the icon.
 */
public final class EditBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final EditText editText;
    public final EditNestedBinding iconGroup;

    public EditBinding(ConstraintLayout rootView, EditText editText, EditNestedBinding iconGroup) {
        this.rootView = rootView;
        this.editText = editText;
        this.iconGroup = iconGroup;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
