/*
 * Bundles the measurement's log channels, flag lookups and worker thread. triggersPending is
 * volatile, so a value written on one thread is seen on the worker without locking.
 */
package measurement;

/**
 * The analytics measurement of the app: its log, its settings and its worker thread.
 */
public final class MeasurementService {
    public final Log log = new Log();
    public final Config config = new Config();
    public final MeasurementWorker worker;
    /** Set when the system said that attribution triggers wait to be fetched. */
    public volatile boolean triggersPending;

    public MeasurementService(final MeasurementWorker worker) {
        this.worker = worker;
    }

    /** Throws when a part of the measurement has not been set up. */
    public static void checkInitialized(final Object component) {
        // Guard used before reaching a part: a null component throws IllegalStateException, and
        // anything else passes.
        if (component == null) throw new IllegalStateException("Component not created");
    }

    /** The measurement log, by level. */
    public static final class Log {
        public final Channel warnings = new Channel(android.util.Log.WARN);
        public final Channel verbose = new Channel(android.util.Log.VERBOSE);
    }

    /** One level of the measurement log. */
    public static final class Channel {
        public final int level;

        Channel(final int level) {
            this.level = level;
        }

        public void log(final String message) {
            // Every line is written under the tag FA at the channel's level, so warnings and
            // verbose lines differ only in priority.
            android.util.Log.println(this.level, "FA", message);
        }
    }

    /** The measurement's settings. */
    public static final class Config {
        public boolean isEnabled(final Object appId, final MeasurementFlags.Flag flag) {
            // Only a value equal to Boolean.TRUE counts as on. A null, the string "true" or any
            // non-Boolean value reads as off.
            return Boolean.TRUE.equals(flag.get(appId));
        }
    }
}
