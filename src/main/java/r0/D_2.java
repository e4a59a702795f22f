/*
 * Turns navigation flags and animation resource IDs into one NavOptions, built once in the
 * constructor and kept in options.
 */
package r0;

import androidx.navigation.NavOptions;

/**
 * How to navigate: as a single top, popping up to a destination, with the given animations.
 */
public final class D_2 {
    public final NavOptions options;

    public D_2(boolean singleTop, boolean restoreState, int popUpTo, boolean popUpToInclusive, boolean saveState, int enterAnim, int exitAnim, int popEnterAnim, int popExitAnim) {
        // setPopUpTo takes a destination ID, and popUpToInclusive also pops that destination
        // itself.
        this.options = new NavOptions.Builder()
                .setLaunchSingleTop(singleTop)
                .setPopUpTo(popUpTo, popUpToInclusive)
                .setEnterAnim(enterAnim)
                .setExitAnim(exitAnim)
                .setPopEnterAnim(popEnterAnim)
                .setPopExitAnim(popExitAnim)
                .build();
    }
}
