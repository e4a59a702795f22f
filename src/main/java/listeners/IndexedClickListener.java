/*
 * Click listener that shows the fragment's balloon aligned under the tapped view.
 */
package listeners;

import android.view.View;

import app.colorpicker.BaseColorPickerFragment;

/**
 * The "+" button of a list screen (kind 18): opens the options balloon under it.
 */
public final class IndexedClickListener implements View.OnClickListener {
    public final int kind;
    public final BaseColorPickerFragment fragment;

    public IndexedClickListener(int kind, BaseColorPickerFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // The same action runs whatever kind holds. The fragment's balloon must be set before the
        // first tap.
        this.fragment.balloon.showAlignBottom(view);
    }
}
