package app.work.util;

import androidx.fragment.app.Fragment;

import navigation.NavController;

/**
 * The navigation of a fragment's host.
 */
public final class NavigationHelper {
    public static NavController findNavController(Fragment fragment) {
        return navigation.NavigationHelper.navController(fragment);
    }
}
