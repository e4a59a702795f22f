/*
 * Keeps the stored keys of registered devices in a Room database that is opened once through
 * getInstance. CHSS2Model runs each read, insert or delete away from the caller and reports the
 * outcome to a callback. The flags of a CHSS2Model object choose what work does, and every
 * operation relies on instance having been opened first.
 */
package co.elvotor.sesame.db;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import kotlin.jvm.functions.Function1;

import app.runnable.DispatchRunnable;

import co.elvotor.sesame.db.model.CHDevice;
import co.elvotor.sesame.db.model.base.BaseModel;

import result.FailureResult;
import core.ResultWrapper;

/**
 * The local key store: a Room database with one table, CHDevice, holding the key of each
 * registered device. getInstance opens it once; CHSS2Model works on it off the main thread.
 */
public abstract class CHDB extends RoomDatabase {
    public static final String NAME = "CHDB";
    /**
     * volatile makes the double-checked locking in getInstance safe: another thread never sees a
     * half-built database.
     */
    public static volatile CHDB instance;

    public abstract CHSS2Dao ss2dao();

    public static CHDB getInstance(Context context) {
        if (instance == null) {
            synchronized (CHDB.class) {
                if (instance == null) {
                    // The application context is used so that the database does not hold on to an
                    // Activity.
                    instance = Room.databaseBuilder(context.getApplicationContext(), CHDB.class, NAME).build();
                }
            }
        }
        return instance;
    }

    /**
     * The stored device keys. Each call runs on the database thread and hands its callback the
     * outcome: the stored or deleted key, or the list of keys.
     */
    public static final class CHSS2Model extends BaseModel {
        public final CHDevice device;
        public final boolean delete;

        public CHSS2Model(CHDevice device, boolean delete) {
            this.device = device;
            this.delete = delete;
        }

        /** Stores a device's key, replacing the one stored under its UUID. */
        public static void insert(CHDevice device, Function1 callback) {
            executor.execute(new DispatchRunnable(device, 8, callback));
        }

        public static void process(CHDevice device, Function1 callback) {
            try {
                // instance must already be open through getInstance. A RuntimeException from the
                // DAO becomes a failure result, and the return makes sure the callback runs
                // exactly once.
                instance.ss2dao().insert(device);
            } catch (RuntimeException e) {
                callback.invoke(new ResultWrapper(new FailureResult(e)));
                return;
            }
            callback.invoke(new ResultWrapper(device));
        }

        public static void getAll(Function1 callback) {
            // The flags choose the work: (null, false) reads all keys, (device, true) deletes one,
            // and (null, true) deletes all.
            new CHSS2Model(null, false).submit(null, callback);
        }

        public static void delete(CHDevice device, Function1 callback) {
            new CHSS2Model(device, true).submit(null, callback);
        }

        public static void deleteAll(Function1 callback) {
            new CHSS2Model(null, true).submit(null, callback);
        }

        @Override
        protected Object work(Object target) {
            CHSS2Dao dao = instance.ss2dao();
            // A non-delete object always reads the whole list, even when a device is set.
            if (!this.delete) return dao.getAll();
            if (this.device == null) {
                dao.deleteAll();
            } else {
                dao.delete(this.device);
            }
            // A delete returns the deleted device, or null after deleteAll.
            return this.device;
        }
    }
}
