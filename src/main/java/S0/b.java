package S0;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * A callback of a Room database (RoomDatabase.Callback); a() is told that the database opened.
 */
public abstract class b extends RoomDatabase.Callback {
    public void a(SupportSQLiteDatabase db) {
        onOpen(db);
    }
}
