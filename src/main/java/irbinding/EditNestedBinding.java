/*
 * Holds a FrameLayout root with an ImageView and a TextView inside; getRoot returns that
 * FrameLayout, which EditBinding reaches through iconGroup.
 */
package irbinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Views of a key icon: its image and its text.
 */
public final class EditNestedBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final ImageView iconImage;
    public final TextView iconText;

    public EditNestedBinding(FrameLayout rootView, ImageView iconImage, TextView iconText) {
        this.rootView = rootView;
        this.iconImage = iconImage;
        this.iconText = iconText;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
