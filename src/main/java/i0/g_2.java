/*
 * Holds the TextView passed in, as the final field a; nothing else.
 */
package i0;

import android.widget.TextView;

/**
 * Helps a text view show emoji: keeps the view it works for.
 */
public final class g_2 {
    public final TextView a;

    public g_2(final TextView textView) {
        this.a = textView;
    }
}
