package D0;

import androidx.room.migration.Migration;

/**
 * A step that moves the database from version a to version b.
 */
public abstract class a_2 extends Migration {
    public final int a;
    public final int b;

    public a_2(final int startVersion, final int endVersion) {
        super(startVersion, endVersion);
        this.a = startVersion;
        this.b = endVersion;
    }
}
