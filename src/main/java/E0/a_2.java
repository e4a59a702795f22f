package E0;

import androidx.room.util.TableInfo;

/**
 * One column of a table as Room describes it (TableInfo.Column): name, type, NOT NULL, place in
 * the primary key, default value and where the description came from.
 */
public final class a_2 {
    public final TableInfo.Column column;

    public a_2(String name, String type, boolean notNull, int primaryKeyPosition, String defaultValue, int createdFrom) {
        this.column = new TableInfo.Column(name, type, notNull, primaryKeyPosition, defaultValue, createdFrom);
    }
}
