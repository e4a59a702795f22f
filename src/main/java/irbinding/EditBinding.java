package irbinding;

import android.view.View;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;

import Q0.a_2;

/**
 * Views of the key editor: the action text and the icon.
 */
public final class EditBinding implements a_2 {
    public final ConstraintLayout rootView;
    public final EditText editText;
    public final EditNestedBinding iconGroup;

    public EditBinding(ConstraintLayout rootView, EditText editText, EditNestedBinding iconGroup) {
        this.rootView = rootView;
        this.editText = editText;
        this.iconGroup = iconGroup;
    }

    @Override
    public View a() {
        return rootView;
    }
}
