/*
 * Static navigation graph helpers. i searches one graph level, r follows start destinations down
 * through nested graphs, and M walks up through parents. k passes a tag and message to AppLog.
 */
package H3;

import androidx.navigation.NavDestination;
import androidx.navigation.NavGraph;

import logging.AppLog;

/**
 * Helpers of the compiled code, one per use.
 */
public final class b {
    /**
     * The destination with the id among the graph's own destinations, or null; the graphs above
     * it are not searched.
     */
    public static NavDestination i(NavGraph graph, int id) {
        // Only the graph's direct children are checked; a nested graph counts as one child with
        // its own id.
        for (NavDestination child : graph) {
            if (child.getId() == id) return child;
        }
        return null;
    }

    /**
     * The destination a graph starts at, looking into nested graphs.
     */
    public static NavDestination r(NavGraph graph) {
        NavDestination destination = graph;
        // Each step replaces a graph with its start destination, so root, then nested graph, then
        // fragment ends at the fragment. If a start id names no child, i gives null and the loop
        // stops with null.
        while (destination instanceof NavGraph) {
            NavGraph current = (NavGraph) destination;
            destination = i(current, current.getStartDestination());
        }
        return destination;
    }

    /**
     * Whether the destination, or a graph that holds it, has the id.
     */
    public static boolean M(NavDestination destination, int id) {
        // The destination itself is checked first, then each enclosing graph up to the root, whose
        // parent is null.
        for (NavDestination current = destination; current != null; current = current.getParent()) {
            if (current.getId() == id) return true;
        }
        return false;
    }

    public static void k(String tag, String message) {
        AppLog.log(tag, message);
    }
}
