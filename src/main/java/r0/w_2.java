package r0;

import androidx.navigation.ActivityNavigator;
import androidx.navigation.NavAction;
import androidx.navigation.NavDestination;
import androidx.navigation.NavGraph;

/**
 * A destination of the navigation graph: x is its id, r the graph that holds it.
 */
public class w_2 {
    public static final int z = 0;
    public final NavDestination d;
    public final int x;
    public final y_2 r;

    public w_2(NavDestination destination) {
        this.d = destination;
        this.x = destination.getId();
        this.r = destination.getParent() == null ? null : new y_2(destination.getParent());
    }

    /**
     * The destination as the wrapper of its kind, or null.
     */
    public static w_2 of(NavDestination destination) {
        if (destination == null) return null;
        if (destination instanceof NavGraph) return new y_2((NavGraph) destination);
        if (destination instanceof ActivityNavigator.Destination) return new a_2(destination);
        return new navigation.NavGraph(destination);
    }

    /**
     * The action with the id that this destination or its graphs know, or null.
     */
    public final NavAction e(int actionId) {
        return this.d.getAction(actionId);
    }

    @Override
    public String toString() {
        return this.d.toString();
    }
}
