package compat;

import android.graphics.drawable.Drawable;
import android.widget.CompoundButton;

/**
 * Reads a compound button's button drawable.
 */
public final class ButtonCompat {
    public static Drawable fetchButtonDrawable(CompoundButton button) {
        return button.getButtonDrawable();
    }
}
