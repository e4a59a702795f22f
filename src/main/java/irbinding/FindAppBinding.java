/*
 * Holds only the root layout and the kind it was built for; getRoot ignores kind and returns the
 * root for either kind.
 */
package irbinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Views of the two static IR screens, by kind: 0 the find-app screen, 1 the Hub3 screen. Only the
 * root is kept.
 */
public final class FindAppBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final int kind;

    public FindAppBinding(ConstraintLayout rootView, int kind) {
        this.rootView = rootView;
        this.kind = kind;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
