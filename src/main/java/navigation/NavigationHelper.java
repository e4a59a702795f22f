/*
 * Reads theme attributes through a TypedValue.
 */
package navigation;

import android.content.Context;
import android.util.TypedValue;

/**
 * Theme attribute lookups.
 */
public final class NavigationHelper {
    /**
     * The boolean that the theme gives the attribute, or the default when the theme has none.
     */
    public static boolean resolveBoolean(final Context context, final int attr, final boolean defaultValue) {
        final TypedValue value = new TypedValue();
        // Passing true makes resolveAttribute follow references. An attribute that resolves to any
        // type other than boolean, such as an int, also falls back to the default.
        if (context.getTheme().resolveAttribute(attr, value, true) && value.type == TypedValue.TYPE_INT_BOOLEAN) {
            return value.data != 0;
        }
        return defaultValue;
    }
}
