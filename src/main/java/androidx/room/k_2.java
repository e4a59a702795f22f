package androidx.room;

import java.util.Map;
import java.util.Set;

/**
 * A database's invalidation tracker (InvalidationTracker), as the generated database code makes it.
 */
public class k_2 extends InvalidationTracker {
    public k_2(RoomDatabase database, Map<String, String> shadowTablesMap, Map<String, Set<String>> viewTables,
               String... tableNames) {
        super(database, shadowTablesMap, viewTables, tableNames);
    }
}
