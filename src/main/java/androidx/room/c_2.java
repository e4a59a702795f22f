package androidx.room;

import android.content.Context;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

import G0.b;
import G0.d_2;
import H0.j;

/**
 * A database's configuration (DatabaseConfiguration) under the short names the generated database
 * code reads: a the context, b the database name, c the open-helper factory.
 */
public final class c_2 {
    public final DatabaseConfiguration configuration;
    public final Context a;
    public final String b;
    public final Factory c;

    public c_2(DatabaseConfiguration configuration) {
        this.configuration = configuration;
        this.a = configuration.context;
        this.b = configuration.name;
        this.c = new Factory(configuration.sqliteOpenHelperFactory);
    }

    /** The open-helper factory; b() makes an open helper. */
    public static final class Factory {
        public final SupportSQLiteOpenHelper.Factory factory;

        public Factory(SupportSQLiteOpenHelper.Factory factory) {
            this.factory = factory;
        }

        public d_2 b(b configuration) {
            return new j(this.factory.create(configuration.configuration));
        }
    }
}
