/*
 * Extends LinearLayoutManager with its orientation fixed at construction. s0 adds nothing beyond
 * asking the view to lay itself out again.
 */
package com.google.android.material.carousel;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * A horizontal list whose items are laid out as a carousel; s0 works out the item sizes again
 * and lays the list out.
 */
public class CarouselLayoutManager extends LinearLayoutManager {
    public CarouselLayoutManager(Context context) {
        // HORIZONTAL and false give left-to-right scrolling with items in their normal, unreversed
        // order.
        super(context, HORIZONTAL, false);
    }

    public void s0() {
        requestLayout();
    }
}
