package T;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/**
 * Hears the window insets applied to a view: i(view, insets) gives the insets to pass on.
 */
public interface r_2 extends OnApplyWindowInsetsListener {
    y0_2 i(View view, y0_2 insets);

    @Override
    default WindowInsetsCompat onApplyWindowInsets(final View view, final WindowInsetsCompat insets) {
        return i(view, insets instanceof y0_2 ? (y0_2) insets : new y0_2(insets));
    }
}
