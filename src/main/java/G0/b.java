package G0;

import android.content.Context;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

/**
 * What an open helper is made from (androidx.sqlite's SupportSQLiteOpenHelper.Configuration): the
 * context, the database name, the callback and the two file options.
 */
public final class b {
    public final SupportSQLiteOpenHelper.Configuration configuration;

    public b(Context context, String name, SupportSQLiteOpenHelper.Callback callback, boolean useNoBackupDirectory,
             boolean allowDataLossOnRecovery) {
        this.configuration = new SupportSQLiteOpenHelper.Configuration(context, name, callback, useNoBackupDirectory,
                allowDataLossOnRecovery);
    }
}
