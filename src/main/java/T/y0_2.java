package T;

import androidx.core.view.WindowInsetsCompat;

/**
 * Window insets as the view helpers hand them on.
 */
public final class y0_2 extends WindowInsetsCompat {
    public y0_2(final WindowInsetsCompat insets) {
        super(insets);
    }
}
