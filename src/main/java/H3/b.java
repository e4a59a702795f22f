package H3;

import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;

import logging.AppLog;
import r0.w_2;
import r0.y_2;

/**
 * Helpers of the compiled code, one per use.
 */
public final class b {
    /**
     * The destination a graph starts at, looking into nested graphs.
     */
    public static w_2 r(y_2 graph) {
        w_2 destination = graph;
        while (destination instanceof y_2) {
            y_2 current = (y_2) destination;
            destination = current.i(current.graph.getStartDestination(), current, false);
        }
        return destination;
    }

    /**
     * Whether the destination, or a graph that holds it, has the id.
     */
    public static boolean M(w_2 destination, int id) {
        for (w_2 current = destination; current != null; current = current.r) {
            if (current.x == id) return true;
        }
        return false;
    }

    public static void k(String tag, String message) {
        AppLog.log(tag, message);
    }

    /**
     * Drops the triggers that keep full-text tables in step, before the tables are dropped.
     */
    public static void o(SupportSQLiteDatabase database) {
        DBUtil.dropFtsSyncTriggers(database);
    }
}
