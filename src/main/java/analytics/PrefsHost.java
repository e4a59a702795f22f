/*
 * Opens the measurement's private SharedPreferences file on first use and keeps it. Both methods
 * lock on this instance, so the file is opened only once even when threads race.
 */
package analytics;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The preferences of the analytics measurement, opened on first use.
 */
public final class PrefsHost {
    public final Context context;
    private SharedPreferences prefs;

    public PrefsHost(final Context context) {
        // The application context is kept rather than the one passed in, so the host never holds
        // an activity.
        this.context = context.getApplicationContext();
    }

    public synchronized void ensureInitialized() {
        if (this.prefs == null) this.prefs = this.context.getSharedPreferences("com.google.android.gms.measurement.prefs", Context.MODE_PRIVATE);
    }

    public synchronized SharedPreferences preferences() {
        ensureInitialized();
        return this.prefs;
    }
}
