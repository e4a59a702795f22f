package navigation;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.NavHostFragment;

/**
 * The navigation of a fragment or view, and theme attribute lookups.
 */
public final class NavigationHelper {
    /**
     * The boolean that the theme gives the attribute, or the default when the theme has none.
     */
    public static boolean resolveBoolean(final Context context, final int attr, final boolean defaultValue) {
        final TypedValue value = new TypedValue();
        if (context.getTheme().resolveAttribute(attr, value, true) && value.type == TypedValue.TYPE_INT_BOOLEAN) {
            return value.data != 0;
        }
        return defaultValue;
    }

    public static NavController navController(final Fragment fragment) {
        return new NavController(NavHostFragment.findNavController(fragment), fragment.requireContext());
    }

    public static NavController findController(final Fragment fragment) {
        return navController(fragment);
    }

    public static NavController findController(final View view) {
        return new NavController(Navigation.findNavController(view), view.getContext());
    }
}
