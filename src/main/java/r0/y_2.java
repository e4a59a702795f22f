package r0;

import androidx.navigation.NavDestination;
import androidx.navigation.NavGraph;

/**
 * A navigation graph.
 */
public class y_2 extends navigation.NavGraph {
    public static final int D = 0;
    public final NavGraph graph;

    public y_2(NavGraph graph) {
        super(graph);
        this.graph = graph;
    }

    /**
     * The destination with the id in this graph or, when searchParents is set, in the graphs
     * above it; null when there is none.
     */
    public final w_2 i(int id, y_2 graph, boolean searchParents) {
        if (searchParents) return w_2.of(this.graph.findNode(id));
        for (NavDestination child : this.graph) {
            if (child.getId() == id) return w_2.of(child);
        }
        return null;
    }
}
