/*
 * Holds six views passed in already found: the root, the GifMovieView, the LinearLayout group,
 * messageText and the two button TextViews. getRoot returns the root. Nothing is looked up or
 * inflated here, so a caller must supply every view.
 */
package irbinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import elvotor.sesameos.ir.widget.GifMovieView;

import androidx.viewbinding.ViewBinding;

/**
 * Views of the remote test: the animation, the answer group, the message and the two buttons.
 */
public final class FindDeviceBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final GifMovieView gifView;
    public final LinearLayout group;
    public final TextView messageText;
    public final TextView primaryButton;
    public final TextView secondaryButton;

    public FindDeviceBinding(ConstraintLayout rootView, GifMovieView gifView, LinearLayout group, TextView messageText, TextView primaryButton, TextView secondaryButton) {
        this.rootView = rootView;
        this.gifView = gifView;
        this.group = group;
        this.messageText = messageText;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
