package navigation;

import androidx.navigation.NavAction;
import androidx.navigation.NavDestination;

import r0.w_2;

/**
 * A destination of the navigation graph, or the graph itself.
 */
public class NavGraph extends w_2 {
    public NavGraph(NavDestination destination) {
        super(destination);
    }

    public final NavAction getAction(int actionId) {
        return e(actionId);
    }
}
