/*
 * Click handler that puts its anchor view back in the unpressed state, whichever view was clicked.
 */
package popups;

import android.view.View;

import app.colorpicker.BaseColorPickerFragment;

/**
 * A tap on the options balloon outside its rows (kind 14): the "+" button shows unpressed again.
 */
public final class TooltipListener implements View.OnClickListener {
    public final View anchor;
    public final int kind;
    public final BaseColorPickerFragment fragment;

    public TooltipListener(View anchor, int kind, BaseColorPickerFragment fragment) {
        this.anchor = anchor;
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // setPressed(false) changes only the anchor's drawn state, and the clicked view passed in
        // is not touched.
        this.anchor.setPressed(false);
    }
}
