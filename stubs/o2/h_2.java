// Stand-in for Google's datatransport runtime (the transport under Firebase analytics), which Maven Central does not serve.
package o2;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabaseLockedException;

import com.google.android.datatransport.runtime.scheduling.persistence.SchemaManager;

/**
 * The event store kept in SQLite (helper SchemaManager): critical sections run in one transaction,
 * and events older than a week are dropped.
 */
public final class h_2 implements d_2, p2.c_2 {
    public static final long MAX_AGE_MS = 7L * 24 * 60 * 60 * 1000;
    public final SchemaManager helper;

    public h_2(SchemaManager helper) {
        this.helper = helper;
    }

    @Override
    public Object p(Object section) {
        SQLiteDatabase db;
        try {
            db = this.helper.getWritableDatabase();
            db.beginTransaction();
        } catch (SQLiteDatabaseLockedException e) {
            throw new p2.a_2("Unable to lock the event store", e);
        }
        try {
            Object result = ((p2.b_2) section).a();
            db.setTransactionSuccessful();
            return result;
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public int a() {
        long oldest = System.currentTimeMillis() - MAX_AGE_MS;
        return this.helper.getWritableDatabase().delete("events", "timestamp_ms < ?", new String[]{String.valueOf(oldest)});
    }
}
