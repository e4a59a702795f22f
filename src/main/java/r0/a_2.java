package r0;

import androidx.navigation.NavDestination;

/**
 * A destination that starts an activity.
 */
public final class a_2 extends navigation.NavGraph {
    public a_2(NavDestination destination) {
        super(destination);
    }
}
