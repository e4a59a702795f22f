package T;

import android.view.View;

import androidx.core.view.ViewCompat;

/**
 * View helpers: m(view) is the view's depth (elevation plus translation).
 */
public final class I_2 {
    public static float m(View view) {
        return ViewCompat.getZ(view);
    }
}
