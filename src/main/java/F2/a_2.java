package F2;

import androidx.fragment.app.Fragment;

import navigation.NavigationHelper;
import r0.A_2;

/**
 * The navigation of a fragment's host.
 */
public final class a_2 {
    public static A_2 t(Fragment fragment) {
        return NavigationHelper.navController(fragment);
    }
}
