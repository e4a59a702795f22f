package co.elvotor.sesame.db;

import kotlin.jvm.internal.Intrinsics;
import E0.e_2;

import G0.a_2;
import G0.d_2;

import H0.j;

import S0.b;

import android.content.Context;

import androidx.room.c_2;
import androidx.room.k_2;
import androidx.room.r_2;
import androidx.room.s;
import androidx.room.t_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Database over the single CHDevice table. Its DAO is created lazily and shared by all callers.
 */
public final class CHDB_Impl extends CHDB {
    private volatile CHSS2Dao _cHSS2Dao;

    @Override
    public k_2 createInvalidationTracker() {
        // Only CHDevice is registered, and both maps stay empty.
        HashMap hashMap = new HashMap(0);
        HashMap hashMap2 = new HashMap(0);
        return new k_2(this, hashMap, hashMap2, "CHDevice");
    }

    @Override
    public void clearAllTables() {
        assertNotMainThread();
        a_2 _writableDatabase = ((j) getOpenHelper()).a();
        try {
            // The delete commits only if setTransactionSuccessful is reached. If an exception
            // skips that call, endTransaction rolls the delete back.
            beginTransaction();
            _writableDatabase.g("DELETE FROM `CHDevice`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
            // This runs after endTransaction because SQLite rejects VACUUM inside an open
            // transaction. The checkpoint first moves WAL pages into the main file, and its result
            // is closed without being read.
            _writableDatabase.A("PRAGMA wal_checkpoint(FULL)").close();
            if (!_writableDatabase.q()) {
                _writableDatabase.g("VACUUM");
            }
        }
    }

    @Override
    public d_2 createOpenHelper(androidx.room.DatabaseConfiguration databaseConfiguration) {
        c_2 configuration = new c_2(databaseConfiguration);
        t_2 _openCallback = new t_2(configuration, new r_2(29) {
            @Override
            public void createAllTables(a_2 _db) {
                // deviceUUID is the primary key, and historyTag is the only nullable column.
                // onValidateSchema must describe exactly this table.
                _db.g("CREATE TABLE IF NOT EXISTS `CHDevice` (`deviceUUID` TEXT NOT NULL, `deviceModel` TEXT NOT NULL, `historyTag` BLOB, `keyIndex` TEXT NOT NULL, `secretKey` TEXT NOT NULL, `sesame2PublicKey` TEXT NOT NULL, PRIMARY KEY(`deviceUUID`))");
                _db.g("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // This hash is the same string passed as the first hash argument below, so change
                // both together along with the schema.
                _db.g("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3284ea1ed687065b5236e5d1d6209fd7')");
            }

            @Override
            public void dropAllTables(a_2 _db) {
                _db.g("DROP TABLE IF EXISTS `CHDevice`");
                // getClass() only throws NullPointerException on a null entry, so callbacks
                // receive no drop notice.
                List list = CHDB_Impl.this.mCallbacks;
                if (list != null) {
                    Iterator __it = list.iterator();
                    while (__it.hasNext()) {
                        b callback = (b) __it.next();
                        callback.getClass();
                    }
                }
            }

            @Override
            public void onCreate(a_2 _db) {
                List list = CHDB_Impl.this.mCallbacks;
                if (list != null) {
                    Iterator __it = list.iterator();
                    while (__it.hasNext()) {
                        b callback = (b) __it.next();
                        callback.getClass();
                        Intrinsics.checkNotNullParameter(_db, "db");
                    }
                }
            }

            @Override
            public void onOpen(a_2 _db) {
                // Assigned before tracker setup and the callbacks, so both run with this
                // connection already recorded.
                CHDB_Impl.this.mDatabase = _db;
                CHDB_Impl.this.internalInitInvalidationTracker(_db);
                List list = CHDB_Impl.this.mCallbacks;
                if (list != null) {
                    Iterator __it = list.iterator();
                    while (__it.hasNext()) {
                        b callback = (b) __it.next();
                        callback.a(_db);
                    }
                }
            }

            @Override
            public void onPreMigrate(a_2 _db) {
                H3.b.o(_db);
            }

            @Override
            public void onPostMigrate(a_2 _db) {
            }

            @Override
            public s onValidateSchema(a_2 _db) {
                // Must mirror the CREATE TABLE. The boolean is true exactly for the NOT NULL
                // columns, and the fourth argument is 1 only for the primary key deviceUUID.
                HashMap hashMap = new HashMap(6);
                hashMap.put("deviceUUID", new E0.a_2("deviceUUID", "TEXT", true, 1, null, 1));
                hashMap.put("deviceModel", new E0.a_2("deviceModel", "TEXT", true, 0, null, 1));
                hashMap.put("historyTag", new E0.a_2("historyTag", "BLOB", false, 0, null, 1));
                hashMap.put("keyIndex", new E0.a_2("keyIndex", "TEXT", true, 0, null, 1));
                hashMap.put("secretKey", new E0.a_2("secretKey", "TEXT", true, 0, null, 1));
                hashMap.put("sesame2PublicKey", new E0.a_2("sesame2PublicKey", "TEXT", true, 0, null, 1));
                HashSet hashSet = new HashSet(0);
                HashSet hashSet2 = new HashSet(0);
                e_2 _info = new e_2("CHDevice", hashMap, hashSet, hashSet2);
                e_2 _existing = e_2.a(_db, "CHDevice");
                // Any difference fails the open with both the expected and found descriptions. A
                // match carries no message.
                if (!_info.equals(_existing)) {
                    return new s("CHDevice(co.elvotor.sesame.db.model.CHDevice).\n Expected:\n" + _info + "\n Found:\n" + _existing, false);
                }
                return new s(null, true);
            }
        }, "3284ea1ed687065b5236e5d1d6209fd7", "9b3cb64ae6a4fb850627102bd9ee4aed");
        Context context = configuration.a;
        Intrinsics.checkNotNullParameter(context, "context");
        G0.b _sqliteConfig = new G0.b(context, configuration.b, _openCallback, false, false);
        return configuration.c.b(_sqliteConfig);
    }

    @Override
    public List<androidx.room.migration.Migration> getAutoMigrations(Map<Class<? extends androidx.room.migration.AutoMigrationSpec>, androidx.room.migration.AutoMigrationSpec> autoMigrationSpecs) {
        // No auto-migrations or migration specs are declared, so both collections are empty.
        return new ArrayList();
    }

    @Override
    public Set<Class<? extends androidx.room.migration.AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap hashMap = new HashMap();
        // Each DAO maps to the converters its implementation reports.
        hashMap.put(CHSS2Dao.class, CHSS2Dao_Impl.getRequiredConverters());
        return hashMap;
    }

    @Override
    public co.elvotor.sesame.db.CHSS2Dao ss2dao() {
        CHSS2Dao cHSS2Dao;
        // Double-checked lazy initialisation. The volatile field publishes the finished DAO to
        // other threads, and the second check under the lock stops two threads from each creating
        // one.
        if (this._cHSS2Dao != null) {
            return this._cHSS2Dao;
        }
        synchronized (this) {
            if (this._cHSS2Dao == null) {
                this._cHSS2Dao = new CHSS2Dao_Impl(this);
            }
            cHSS2Dao = this._cHSS2Dao;
        }
        return cHSS2Dao;
    }
}
