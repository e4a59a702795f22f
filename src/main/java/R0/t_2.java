package R0;

import android.util.Log;

/**
 * The work scheduler's logger: tags get a "WM-" prefix, and messages below level a are dropped.
 */
public final class t_2 {
    private static t_2 instance;
    /** The lowest level logged; Log.INFO unless set. */
    public int a;

    public t_2(final int minimumLevel) {
        this.a = minimumLevel;
    }

    public static synchronized t_2 d() {
        if (instance == null) instance = new t_2(Log.INFO);
        return instance;
    }

    /** The tag with the prefix, cut to the 23 characters a log tag may have. */
    public static String f(final String tag) {
        final String prefixed = "WM-" + tag;
        return prefixed.length() > 23 ? prefixed.substring(0, 23) : prefixed;
    }

    /** Logs at debug level. */
    public void a(final String tag, final String message) {
        if (this.a <= Log.DEBUG) Log.d(tag, message);
    }

    /** Logs at error level. */
    public void b(final String tag, final String message) {
        if (this.a <= Log.ERROR) Log.e(tag, message);
    }
}
