/*
 * Creates two tables on first open and rebuilds them on any version change. Each event row points
 * at its transport context.
 */
package com.google.android.datatransport.runtime.scheduling.persistence;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The event store of the analytics transport: the transport contexts and the events waiting to be
 * sent for each.
 */
public final class SchemaManager extends SQLiteOpenHelper {
    /** The schema version. */
    public static final int SCHEMA_VERSION = 1;

    public SchemaManager(final Context context, final int schemaVersion, final String databaseName) {
        // A null cursor factory gives default cursors. SQLiteOpenHelper calls onCreate or
        // onUpgrade according to schemaVersion when the database is first opened.
        super(context, databaseName, null, schemaVersion);
    }

    @Override
    public void onCreate(final SQLiteDatabase db) {
        db.execSQL("CREATE TABLE transport_contexts (_id INTEGER PRIMARY KEY, backend_name TEXT NOT NULL, priority INTEGER NOT NULL, next_request_ms INTEGER NOT NULL)");
        // The events table comes second because its foreign key refers to transport_contexts. With
        // foreign keys enabled on the connection, deleting a context deletes its events.
        db.execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY, context_id INTEGER NOT NULL, transport_name TEXT NOT NULL, timestamp_ms INTEGER NOT NULL, payload BLOB NOT NULL, FOREIGN KEY (context_id) REFERENCES transport_contexts(_id) ON DELETE CASCADE)");
    }

    @Override
    public void onUpgrade(final SQLiteDatabase db, final int oldVersion, final int newVersion) {
        // The referencing table, events, is dropped before transport_contexts, and every stored
        // event is lost on upgrade.
        db.execSQL("DROP TABLE IF EXISTS events");
        db.execSQL("DROP TABLE IF EXISTS transport_contexts");
        onCreate(db);
    }
}
