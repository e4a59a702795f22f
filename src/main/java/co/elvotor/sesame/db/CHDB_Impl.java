/*
 * Room database implementation backed by one table, CHDevice, keyed by deviceUUID.
 * createOpenHelper builds the SQL schema, checks it against the expected columns on open, and
 * records the open database for the invalidation tracker. The DAO is created lazily and shared by
 * all callers through ss2dao. clearAllTables wipes that table and then compacts the file.
 */
package co.elvotor.sesame.db;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class CHDB_Impl extends CHDB {
    /**
     * Volatile so the lock-free read in ss2dao sees a fully constructed DAO published by another
     * thread.
     */
    private volatile CHSS2Dao _cHSS2Dao;

    @Override
    public InvalidationTracker createInvalidationTracker() {
        HashMap hashMap = new HashMap(0);
        HashMap hashMap2 = new HashMap(0);
        // No shadow tables and no views are declared, so only CHDevice is observed for changes.
        return new InvalidationTracker(this, hashMap, hashMap2, "CHDevice");
    }

    @Override
    public void clearAllTables() {
        // Room throws if this runs on the main thread, because the delete, checkpoint and vacuum
        // do blocking disk work.
        assertNotMainThread();
        SupportSQLiteDatabase _writableDatabase = getOpenHelper().getWritableDatabase();
        try {
            beginTransaction();
            _writableDatabase.execSQL("DELETE FROM `CHDevice`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
            // Runs after the transaction ends, so committed deletes in the write-ahead log are
            // flushed into the main file before vacuuming.
            _writableDatabase.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite rejects VACUUM inside a transaction. If an outer transaction is still open,
            // the vacuum is skipped rather than raising an error.
            if (!_writableDatabase.inTransaction()) {
                _writableDatabase.execSQL("VACUUM");
            }
        }
    }

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Schema version 29 is the value Room compares against the on-disk version to decide
        // whether migrations are needed.
        RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(29) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // deviceUUID is the primary key, so inserting a second row with the same UUID
                // conflicts. historyTag is the only nullable column.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `CHDevice` (`deviceUUID` TEXT NOT NULL, `deviceModel` TEXT NOT NULL, `historyTag` BLOB, `keyIndex` TEXT NOT NULL, `secretKey` TEXT NOT NULL, `sesame2PublicKey` TEXT NOT NULL, PRIMARY KEY(`deviceUUID`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Stores the identity hash that Room compares on open with the hash passed to
                // RoomOpenHelper below. A mismatch means the schema changed without a version
                // bump.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3284ea1ed687065b5236e5d1d6209fd7')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `CHDevice`");
                List list = CHDB_Impl.this.mCallbacks;
                if (list != null) {
                    Iterator __it = list.iterator();
                    while (__it.hasNext()) {
                        RoomDatabase.Callback callback = (RoomDatabase.Callback) __it.next();
                        callback.getClass();
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                List list = CHDB_Impl.this.mCallbacks;
                if (list != null) {
                    Iterator __it = list.iterator();
                    while (__it.hasNext()) {
                        RoomDatabase.Callback callback = (RoomDatabase.Callback) __it.next();
                        callback.getClass();
                        Intrinsics.checkNotNullParameter(_db, "db");
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // Must be set before the invalidation tracker starts, since the tracker works on
                // this database handle.
                CHDB_Impl.this.mDatabase = _db;
                CHDB_Impl.this.internalInitInvalidationTracker(_db);
                List list = CHDB_Impl.this.mCallbacks;
                if (list != null) {
                    Iterator __it = list.iterator();
                    while (__it.hasNext()) {
                        RoomDatabase.Callback callback = (RoomDatabase.Callback) __it.next();
                        callback.onOpen(_db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                // Removes full-text-search sync triggers before migrations run, so the migrations
                // cannot trip over them.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // The Column arguments are name, type, not-null flag, primary key position (1 only
                // for deviceUUID, 0 meaning not part of the key), and default value.
                HashMap hashMap = new HashMap(6);
                hashMap.put("deviceUUID", new TableInfo.Column("deviceUUID", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                hashMap.put("deviceModel", new TableInfo.Column("deviceModel", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                hashMap.put("historyTag", new TableInfo.Column("historyTag", "BLOB", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                hashMap.put("keyIndex", new TableInfo.Column("keyIndex", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                hashMap.put("secretKey", new TableInfo.Column("secretKey", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                hashMap.put("sesame2PublicKey", new TableInfo.Column("sesame2PublicKey", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // Empty foreign key and index sets. A real table carrying either would not equal
                // the expected info and would fail validation.
                HashSet hashSet = new HashSet(0);
                HashSet hashSet2 = new HashSet(0);
                TableInfo _info = new TableInfo("CHDevice", hashMap, hashSet, hashSet2);
                TableInfo _existing = TableInfo.read(_db, "CHDevice");
                // Compares expected with actual schema. On a mismatch, Room receives false plus a
                // message listing both sides.
                if (!_info.equals(_existing)) {
                    return new RoomOpenHelper.ValidationResult(false, "CHDevice(co.elvotor.sesame.db.model.CHDevice).\n Expected:\n" + _info + "\n Found:\n" + _existing);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "3284ea1ed687065b5236e5d1d6209fd7", "9b3cb64ae6a4fb850627102bd9ee4aed");
        Context context = configuration.context;
        Intrinsics.checkNotNullParameter(context, "context");
        // The two false flags are passed straight through to the platform open helper
        // configuration. The helper itself comes from whichever factory the Room configuration
        // supplied.
        SupportSQLiteOpenHelper.Configuration _sqliteConfig = new SupportSQLiteOpenHelper.Configuration(context, configuration.name, _openCallback, false, false);
        return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    public List<androidx.room.migration.Migration> getAutoMigrations(Map<Class<? extends androidx.room.migration.AutoMigrationSpec>, androidx.room.migration.AutoMigrationSpec> autoMigrationSpecs) {
        // No automatic migrations, so any version change must rely on migrations or fallback
        // settings supplied in the configuration.
        return new ArrayList();
    }

    @Override
    public Set<Class<? extends androidx.room.migration.AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap hashMap = new HashMap();
        // Lists the converters that CHSS2Dao_Impl declares, so Room can verify they were provided
        // when building the database.
        hashMap.put(CHSS2Dao.class, CHSS2Dao_Impl.getRequiredConverters());
        return hashMap;
    }

    @Override
    public co.elvotor.sesame.db.CHSS2Dao ss2dao() {
        CHSS2Dao cHSS2Dao;
        // Fast path that avoids locking once the DAO exists.
        if (this._cHSS2Dao != null) {
            return this._cHSS2Dao;
        }
        // Double-checked locking: the second null check inside the lock stops two threads from
        // each creating their own DAO.
        synchronized (this) {
            if (this._cHSS2Dao == null) {
                this._cHSS2Dao = new CHSS2Dao_Impl(this);
            }
            cHSS2Dao = this._cHSS2Dao;
        }
        return cHSS2Dao;
    }
}
