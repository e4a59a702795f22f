/*
 * Spreads the children evenly around a circle of radius pixels by shifting each one from where the
 * FrameLayout placed it. f only sets translations, so call it again after radius or the children
 * change.
 */
package com.google.android.material.timepicker;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A group that lays its children out on a circle around its centre (the time picker's clock
 * face); f places them again.
 */
public class e_2 extends FrameLayout {
    public int radius;

    public e_2(Context context) {
        super(context);
    }

    public void f() {
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            // The -π/2 offset puts child 0 at the top. With four children they land at top, right,
            // bottom and left, because screen y grows downward.
            double angle = 2 * Math.PI * i / count - Math.PI / 2;
            child.setTranslationX((float) (this.radius * Math.cos(angle)));
            child.setTranslationY((float) (this.radius * Math.sin(angle)));
        }
    }
}
