/*
 * Wraps one TextView: m swaps its typeface and reports whether it changed, and i requests a new
 * layout and a redraw.
 */
package r3;

import android.graphics.Typeface;
import android.widget.TextView;

/**
 * Draws a label's text: m(typeface) sets the typeface and tells whether it changed, i(force)
 * lays the text out again.
 */
public final class b {
    public final TextView a;

    public b(final TextView view) {
        this.a = view;
    }

    public boolean m(final Typeface typeface) {
        // The check compares references, so an equal but distinct typeface still counts as a
        // change.
        if (this.a.getTypeface() == typeface) return false;
        this.a.setTypeface(typeface);
        return true;
    }

    public void i(final boolean force) {
        // Layout is requested when forced or once the view has been laid out; invalidate always
        // runs.
        if (force || this.a.isLaidOut()) this.a.requestLayout();
        this.a.invalidate();
    }
}
