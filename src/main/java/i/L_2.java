/*
 * Keeps only the container view given to the constructor, in the final field j.
 */
package i;

import android.view.View;

/**
 * An action bar laid over a window's decor: j is the view that holds it, whose parent is redrawn
 * while it animates.
 */
public final class L_2 {
    public final View j;

    public L_2(View containerView) {
        this.j = containerView;
    }
}
