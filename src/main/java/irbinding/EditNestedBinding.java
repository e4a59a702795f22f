package irbinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import Q0.a_2;

/**
 * Views of a key icon: its image and its text.
 */
public final class EditNestedBinding implements a_2 {
    public final FrameLayout rootView;
    public final ImageView iconImage;
    public final TextView iconText;

    public EditNestedBinding(FrameLayout rootView, ImageView iconImage, TextView iconText) {
        this.rootView = rootView;
        this.iconImage = iconImage;
        this.iconText = iconText;
    }

    @Override
    public View a() {
        return rootView;
    }
}
