package G0;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteTransactionListener;
import android.os.CancellationSignal;
import android.util.Pair;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

/**
 * An open database (androidx.sqlite's SupportSQLiteDatabase) under the short names the generated
 * database code calls: g runs a statement, A runs a query, q tells whether a transaction is open.
 */
public final class a_2 implements SupportSQLiteDatabase {
    public final SupportSQLiteDatabase db;

    public a_2(SupportSQLiteDatabase db) {
        this.db = db;
    }

    public void g(String sql) {
        this.db.execSQL(sql);
    }

    public Cursor A(String query) {
        return this.db.query(query);
    }

    public boolean q() {
        return this.db.inTransaction();
    }

    @Override public SupportSQLiteStatement compileStatement(String sql) { return this.db.compileStatement(sql); }
    @Override public void beginTransaction() { this.db.beginTransaction(); }
    @Override public void beginTransactionNonExclusive() { this.db.beginTransactionNonExclusive(); }
    @Override public void beginTransactionWithListener(SQLiteTransactionListener listener) { this.db.beginTransactionWithListener(listener); }
    @Override public void beginTransactionWithListenerNonExclusive(SQLiteTransactionListener listener) { this.db.beginTransactionWithListenerNonExclusive(listener); }
    @Override public void endTransaction() { this.db.endTransaction(); }
    @Override public void setTransactionSuccessful() { this.db.setTransactionSuccessful(); }
    @Override public boolean inTransaction() { return this.db.inTransaction(); }
    @Override public boolean isDbLockedByCurrentThread() { return this.db.isDbLockedByCurrentThread(); }
    @Override public boolean yieldIfContendedSafely() { return this.db.yieldIfContendedSafely(); }
    @Override public boolean yieldIfContendedSafely(long sleepAfterYieldDelayMillis) { return this.db.yieldIfContendedSafely(sleepAfterYieldDelayMillis); }
    @Override public int getVersion() { return this.db.getVersion(); }
    @Override public void setVersion(int version) { this.db.setVersion(version); }
    @Override public long getMaximumSize() { return this.db.getMaximumSize(); }
    @Override public long setMaximumSize(long numBytes) { return this.db.setMaximumSize(numBytes); }
    @Override public long getPageSize() { return this.db.getPageSize(); }
    @Override public void setPageSize(long numBytes) { this.db.setPageSize(numBytes); }
    @Override public Cursor query(String query) { return this.db.query(query); }
    @Override public Cursor query(String query, Object[] bindArgs) { return this.db.query(query, bindArgs); }
    @Override public Cursor query(SupportSQLiteQuery query) { return this.db.query(query); }
    @Override public Cursor query(SupportSQLiteQuery query, CancellationSignal cancellationSignal) { return this.db.query(query, cancellationSignal); }
    @Override public long insert(String table, int conflictAlgorithm, ContentValues values) throws SQLException { return this.db.insert(table, conflictAlgorithm, values); }
    @Override public int delete(String table, String whereClause, Object[] whereArgs) { return this.db.delete(table, whereClause, whereArgs); }
    @Override public int update(String table, int conflictAlgorithm, ContentValues values, String whereClause, Object[] whereArgs) { return this.db.update(table, conflictAlgorithm, values, whereClause, whereArgs); }
    @Override public void execSQL(String sql) throws SQLException { this.db.execSQL(sql); }
    @Override public void execSQL(String sql, Object[] bindArgs) throws SQLException { this.db.execSQL(sql, bindArgs); }
    @Override public boolean isReadOnly() { return this.db.isReadOnly(); }
    @Override public boolean isOpen() { return this.db.isOpen(); }
    @Override public boolean needUpgrade(int newVersion) { return this.db.needUpgrade(newVersion); }
    @Override public String getPath() { return this.db.getPath(); }
    @Override public void setLocale(Locale locale) { this.db.setLocale(locale); }
    @Override public void setMaxSqlCacheSize(int cacheSize) { this.db.setMaxSqlCacheSize(cacheSize); }
    @Override public void setForeignKeyConstraintsEnabled(boolean enabled) { this.db.setForeignKeyConstraintsEnabled(enabled); }
    @Override public boolean enableWriteAheadLogging() { return this.db.enableWriteAheadLogging(); }
    @Override public void disableWriteAheadLogging() { this.db.disableWriteAheadLogging(); }
    @Override public boolean isWriteAheadLoggingEnabled() { return this.db.isWriteAheadLoggingEnabled(); }
    @Override public List<Pair<String, String>> getAttachedDbs() { return this.db.getAttachedDbs(); }
    @Override public boolean isDatabaseIntegrityOk() { return this.db.isDatabaseIntegrityOk(); }
    @Override public void close() throws IOException { this.db.close(); }
}
