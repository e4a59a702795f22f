/*
 * SQLite-backed store of the work scheduler: keyed numbers live in the Preference table of the
 * file androidx.work.workdb and are read and written through PreferenceDao. Work specs are held by
 * an in-memory WorkSpecDao and are not saved to the database. The database opens lazily on first
 * use, and that is when onCreate builds the table.
 */
package androidx.work.impl;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.work.impl.model.Preference;
import androidx.work.impl.model.WorkSpecDao;

/**
 * The work scheduler's store: numbers kept by key in the Preference table, and the work specs.
 */
public final class WorkDatabase extends SQLiteOpenHelper {
    private final PreferenceDao preferences = new PreferenceDao();
    private final WorkSpecDao workSpecs = new WorkSpecDao();

    public WorkDatabase(final Context context) {
        // Version 1; SQLiteOpenHelper calls onCreate only when the database file does not exist
        // yet.
        super(context, "androidx.work.workdb", null, 1);
    }

    @Override
    public void onCreate(final SQLiteDatabase db) {
        // key is the primary key, so each key has at most one row, which insertPreference relies
        // on to replace a value.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Preference` (`key` TEXT NOT NULL, `long_value` INTEGER, PRIMARY KEY(`key`))");
    }

    @Override
    public void onUpgrade(final SQLiteDatabase db, final int oldVersion, final int newVersion) {
    }

    /** The numbers kept by key. */
    public PreferenceDao d() {
        return this.preferences;
    }

    /** The work specs. */
    public WorkSpecDao h() {
        return this.workSpecs;
    }

    /** Reads and writes the Preference table. */
    public final class PreferenceDao {
        /** The number kept under key, or null. */
        public Long k(final String key) {
            // The key is bound as an argument rather than pasted into the SQL, and
            // try-with-resources closes the cursor on every path.
            try (Cursor cursor = getReadableDatabase().rawQuery("SELECT `long_value` FROM `Preference` WHERE `key` = ?", new String[]{key})) {
                // A missing row and a row whose long_value is NULL both give null.
                if (!cursor.moveToFirst() || cursor.isNull(0)) return null;
                return cursor.getLong(0);
            }
        }

        /** Keeps the number under its key, replacing the one before. */
        public void insertPreference(final Preference preference) {
            final ContentValues values = new ContentValues();
            values.put("key", preference.key);
            values.put("long_value", preference.value);
            // CONFLICT_REPLACE turns a write to an existing key into an overwrite rather than an
            // error.
            getWritableDatabase().insertWithOnConflict("Preference", null, values, SQLiteDatabase.CONFLICT_REPLACE);
        }
    }
}
