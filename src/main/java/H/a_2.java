package H;

import android.content.Context;

import androidx.core.content.ContextCompat;

import java.io.File;

/**
 * Context helpers.
 */
public final class a_2 {
    /** The app's directory for files that are not backed up. */
    public static File c(final Context context) {
        return ContextCompat.getNoBackupFilesDir(context);
    }
}
