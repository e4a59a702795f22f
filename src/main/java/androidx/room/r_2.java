package androidx.room;

import androidx.sqlite.db.SupportSQLiteDatabase;

import G0.a_2;

/**
 * What a generated database does when its file is created, opened, migrated or checked
 * (RoomOpenHelper.Delegate). Each step gets the database under the short name a_2.
 */
public abstract class r_2 extends RoomOpenHelper.Delegate {
    public r_2(int version) {
        super(version);
    }

    public abstract void createAllTables(a_2 db);

    public abstract void dropAllTables(a_2 db);

    public abstract void onCreate(a_2 db);

    public abstract void onOpen(a_2 db);

    public abstract void onPreMigrate(a_2 db);

    public abstract void onPostMigrate(a_2 db);

    public abstract s onValidateSchema(a_2 db);

    @Override
    public final void createAllTables(SupportSQLiteDatabase db) {
        createAllTables(new a_2(db));
    }

    @Override
    public final void dropAllTables(SupportSQLiteDatabase db) {
        dropAllTables(new a_2(db));
    }

    @Override
    public final void onCreate(SupportSQLiteDatabase db) {
        onCreate(new a_2(db));
    }

    @Override
    public final void onOpen(SupportSQLiteDatabase db) {
        onOpen(new a_2(db));
    }

    @Override
    public final void onPreMigrate(SupportSQLiteDatabase db) {
        onPreMigrate(new a_2(db));
    }

    @Override
    public final void onPostMigrate(SupportSQLiteDatabase db) {
        onPostMigrate(new a_2(db));
    }

    @Override
    public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        return onValidateSchema(new a_2(db));
    }
}
