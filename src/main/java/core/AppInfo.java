/*
 * Keeps the application context rather than the context passed in. checkNotDeleted throws once
 * deleted has been set.
 */
package core;

import android.content.Context;

/**
 * A configured app of the Firebase client libraries: its application context, usable until the
 * app is deleted.
 */
public class AppInfo {
    public final Context applicationContext;
    /**
     * Starts false; nothing in this class ever sets it.
     */
    public boolean deleted;

    public AppInfo(final Context context) {
        this.applicationContext = context.getApplicationContext();
    }

    public void checkNotDeleted() {
        if (this.deleted) throw new IllegalStateException("FirebaseApp was deleted");
    }
}
