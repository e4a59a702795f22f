/*
 * Process-wide logger of the work scheduler, made lazily by get() with INFO as its floor; callers
 * build tags with tagWithPrefix and pass them to debug or error, which drop messages below
 * loggingLevel.
 */
package androidx.work;

import android.util.Log;

/**
 * The work scheduler's logger: tags get a "WM-" prefix, and messages below loggingLevel are dropped.
 */
public final class Logger {
    private static Logger instance;
    /** The lowest level logged; Log.INFO unless set. */
    public int loggingLevel;

    public Logger(final int minimumLevel) {
        this.loggingLevel = minimumLevel;
    }

    public static synchronized Logger get() {
        // Synchronized, so two first callers cannot each make their own instance.
        if (instance == null) instance = new Logger(Log.INFO);
        return instance;
    }

    /** The tag with the prefix, cut to the 23 characters a log tag may have. */
    public static String tagWithPrefix(final String tag) {
        final String prefixed = "WM-" + tag;
        // Example: "WorkerFactory" becomes "WM-WorkerFactory", 16 characters, kept whole; a
        // 22-character tag becomes 25 and is cut to its first 23.
        return prefixed.length() > 23 ? prefixed.substring(0, 23) : prefixed;
    }

    /** Logs at debug level. */
    public void debug(final String tag, final String message) {
        // Log.DEBUG is below Log.INFO, so at the default level debug messages are dropped while
        // error messages pass.
        if (this.loggingLevel <= Log.DEBUG) Log.d(tag, message);
    }

    /** Logs at error level. */
    public void error(final String tag, final String message) {
        if (this.loggingLevel <= Log.ERROR) Log.e(tag, message);
    }
}
