/*
 * Holds named settings with fixed defaults. Flag.get ignores the app id and returns the default.
 */
package measurement;

/**
 * The switches and limits of the analytics measurement, each with its default.
 */
public final class MeasurementFlags {
    public static final Flag TRIGGER_NOTIFICATIONS = new Flag("measurement.rb.attribution.notify_app_of_triggers", Boolean.TRUE);

    /** One named setting and its value. */
    public static final class Flag {
        public final String name;
        public final Object value;

        public Flag(final String name, final Object value) {
            this.name = name;
            this.value = value;
        }

        /** The value for the given app (null: any app). */
        public Object get(final Object appId) {
            // appId is not consulted, so every app sees the same value.
            return this.value;
        }
    }
}
