// Stand-in for Google's datatransport runtime (the transport under Firebase analytics), which Maven Central does not serve.
package com.google.android.datatransport.runtime.scheduling.persistence;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabaseLockedException;

import com.google.android.datatransport.runtime.synchronization.SynchronizationException;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

/**
 * The event store kept in SQLite (helper SchemaManager): critical sections run in one transaction,
 * and events older than a week are dropped.
 */
public final class SQLiteEventStore implements EventStore, SynchronizationGuard {
    public static final long MAX_AGE_MS = 7L * 24 * 60 * 60 * 1000;
    public final SchemaManager helper;

    public SQLiteEventStore(SchemaManager helper) {
        this.helper = helper;
    }

    @Override
    public <T> T runCriticalSection(CriticalSection<T> criticalSection) {
        SQLiteDatabase db;
        // The runtime's store retries a locked database until its critical-section timeout; this
        // stub throws SynchronizationException on the first SQLiteDatabaseLockedException.
        try {
            db = this.helper.getWritableDatabase();
            db.beginTransaction();
        } catch (SQLiteDatabaseLockedException e) {
            throw new SynchronizationException("Unable to lock the event store", e);
        }
        try {
            T result = criticalSection.execute();
            db.setTransactionSuccessful();
            return result;
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public int cleanUp() {
        long oldest = System.currentTimeMillis() - MAX_AGE_MS;
        return this.helper.getWritableDatabase().delete("events", "timestamp_ms < ?", new String[]{String.valueOf(oldest)});
    }
}
