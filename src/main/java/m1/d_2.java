/*
 * Callback with one method, m, that receives the loaded Typeface.
 */
package m1;

import android.graphics.Typeface;

/**
 * Hears a font once it has loaded.
 */
public interface d_2 {
    void m(Typeface typeface);
}
