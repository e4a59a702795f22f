package H0;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import G0.a_2;
import G0.d_2;

/**
 * The open helper that a database's factory made, under the name the generated database code
 * casts to; a() gives the writable database.
 */
public final class j implements d_2 {
    public final SupportSQLiteOpenHelper helper;

    public j(SupportSQLiteOpenHelper helper) {
        this.helper = helper;
    }

    public a_2 a() {
        return new a_2(this.helper.getWritableDatabase());
    }

    @Override
    public String getDatabaseName() {
        return this.helper.getDatabaseName();
    }

    @Override
    public void setWriteAheadLoggingEnabled(boolean enabled) {
        this.helper.setWriteAheadLoggingEnabled(enabled);
    }

    @Override
    public SupportSQLiteDatabase getWritableDatabase() {
        return this.helper.getWritableDatabase();
    }

    @Override
    public SupportSQLiteDatabase getReadableDatabase() {
        return this.helper.getReadableDatabase();
    }

    @Override
    public void close() {
        this.helper.close();
    }
}
