package E0;

import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * A table as Room describes it (TableInfo): made from the entity, or read from a database by a().
 * Two descriptions are equal when the tables match.
 */
public final class e_2 {
    public final TableInfo info;

    public e_2(String name, Map<String, a_2> columns, Set foreignKeys, Set indices) {
        Map<String, TableInfo.Column> map = new HashMap<>();
        for (Map.Entry<String, a_2> entry : columns.entrySet()) {
            map.put(entry.getKey(), entry.getValue().column);
        }
        this.info = new TableInfo(name, map, foreignKeys, indices);
    }

    private e_2(TableInfo info) {
        this.info = info;
    }

    /** Reads the table's description from the database. */
    public static e_2 a(SupportSQLiteDatabase db, String name) {
        return new e_2(TableInfo.read(db, name));
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof e_2 && this.info.equals(((e_2) other).info);
    }

    @Override
    public int hashCode() {
        return this.info.hashCode();
    }

    @Override
    public String toString() {
        return this.info.toString();
    }
}
