/*
 * Shows or hides a text field's end icon with a 100 ms alpha fade.
 */
package B3;

import android.view.View;

/**
 * The clear-text end icon of a text field: t shows or hides the icon with a fade.
 */
public final class e_2 {
    public final View d;

    public e_2(View endIconView) {
        this.d = endIconView;
    }

    public void t(boolean show) {
        // The view is made visible before a fade-in so the animation can be seen; hiding only
        // fades alpha to 0 and leaves the view visible.
        if (show) this.d.setVisibility(View.VISIBLE);
        this.d.animate().alpha(show ? 1f : 0f).setDuration(100L).start();
    }
}
