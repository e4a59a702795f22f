/*
 * Implements CHSS2Dao for the CHDevice table on top of a RoomDatabase. The constructor compiles
 * three statements from SQL text: an insert that replaces any row with the same deviceUUID, a
 * delete by deviceUUID, and a delete of every row. Each write runs inside a transaction that is
 * begun and ended on __db and marked successful only after the statement returns, so an exception
 * ends the transaction without committing. getAll runs its own SELECT and turns each row into a
 * CHDevice, finding the columns by name rather than by position.
 */
package co.elvotor.sesame.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.device.util.AppUtils;

import co.elvotor.sesame.db.model.CHDevice;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The CHDevice table's DAO as Room generates it: insert or replace, delete, delete all and read all.
 */
public final class CHSS2Dao_Impl implements CHSS2Dao {
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<CHDevice> __insertionAdapterOfCHDevice;
    private final EntityDeletionOrUpdateAdapter<CHDevice> __deletionAdapterOfCHDevice;
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public CHSS2Dao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfCHDevice = new EntityInsertionAdapter<CHDevice>(__db) {
            @Override
            protected String createQuery() {
                // OR REPLACE makes a second insert with an existing deviceUUID, the primary key,
                // overwrite that row instead of failing. The six placeholders are filled by bind
                // below in this column order.
                return "INSERT OR REPLACE INTO `CHDevice` (`deviceUUID`,`deviceModel`,`historyTag`,`keyIndex`,`secretKey`,`sesame2PublicKey`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, CHDevice entity) {
                statement.bindString(1, entity.getDeviceUUID());
                statement.bindString(2, entity.getDeviceModel());
                // historyTag is the one nullable column, so a null array is written with bindNull,
                // because bindBlob does not take null. The other five values are non-null fields
                // of CHDevice.
                if (entity.getHistoryTag() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindBlob(3, entity.getHistoryTag());
                }
                statement.bindString(4, entity.getKeyIndex());
                statement.bindString(5, entity.getSecretKey());
                statement.bindString(6, entity.getSesame2PublicKey());
            }
        };
        this.__deletionAdapterOfCHDevice = new EntityDeletionOrUpdateAdapter<CHDevice>(__db) {
            @Override
            protected String createQuery() {
                // Only the primary key is bound, so the other fields of the passed CHDevice play
                // no part. A CHDevice whose deviceUUID is not stored deletes nothing.
                return "DELETE FROM `CHDevice` WHERE `deviceUUID` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, CHDevice entity) {
                statement.bindString(1, entity.getDeviceUUID());
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            protected String createQuery() {
                return "DELETE FROM CHDevice";
            }
        };
    }

    @Override
    public void insert(CHDevice item) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfCHDevice.insert(item);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void delete(CHDevice item) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __deletionAdapterOfCHDevice.handle(item);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        __db.assertNotSuspendingTransaction();
        // The shared statement is acquired before the transaction and released in the finally
        // block after the transaction ends, so it goes back for reuse even when the delete throws.
        SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    @Override
    public List<CHDevice> getAll() {
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM CHDevice", 0);
        __db.assertNotSuspendingTransaction();
        // The query runs directly on the database with no cancellation signal, and the cursor is
        // not copied into memory first.
        Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Each column index is looked up once by name before the loop, not once per row.
            int _cursorIndexOfDeviceUUID = AppUtils.getColumnIndexOrThrow(_cursor, "deviceUUID");
            int _cursorIndexOfDeviceModel = AppUtils.getColumnIndexOrThrow(_cursor, "deviceModel");
            int _cursorIndexOfHistoryTag = AppUtils.getColumnIndexOrThrow(_cursor, "historyTag");
            int _cursorIndexOfKeyIndex = AppUtils.getColumnIndexOrThrow(_cursor, "keyIndex");
            int _cursorIndexOfSecretKey = AppUtils.getColumnIndexOrThrow(_cursor, "secretKey");
            int _cursorIndexOfSesame2PublicKey = AppUtils.getColumnIndexOrThrow(_cursor, "sesame2PublicKey");
            // The list is sized from the row count; an empty table yields an empty list, not null.
            List<CHDevice> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                // A NULL historyTag stays null in the CHDevice, which matches how bind writes a
                // null array.
                byte[] historyTag = _cursor.isNull(_cursorIndexOfHistoryTag) ? null : _cursor.getBlob(_cursorIndexOfHistoryTag);
                _result.add(new CHDevice(_cursor.getString(_cursorIndexOfDeviceUUID), _cursor.getString(_cursorIndexOfDeviceModel),
                        historyTag, _cursor.getString(_cursorIndexOfKeyIndex), _cursor.getString(_cursorIndexOfSecretKey),
                        _cursor.getString(_cursorIndexOfSesame2PublicKey)));
            }
            return _result;
        } finally {
            // The cursor is closed and the query object released in every case, including when a
            // row fails to map.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * No type converters are needed, because every column is a String or a byte array.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
