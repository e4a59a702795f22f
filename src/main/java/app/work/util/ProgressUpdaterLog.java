/*
 * Holds a static initializer that builds a prefixed log tag when the class loads.
 */
package app.work.util;

import androidx.work.Logger;

public final class ProgressUpdaterLog {

    static {
        Logger.tagWithPrefix("WorkProgressUpdater");
    }
}
