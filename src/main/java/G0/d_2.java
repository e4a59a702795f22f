package G0;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

/**
 * A database open helper (androidx.sqlite's SupportSQLiteOpenHelper), as the generated database
 * code names it.
 */
public interface d_2 extends SupportSQLiteOpenHelper {
}
