package app.startup;

/**
 * The resources the start-up registry reads, from the app's resources.
 */
public final class R {
    public static final class string {
        /** The metadata value that marks a component to set up at start. */
        public static final int auto_initialize = co.elvotor.app.R.string.auto_initialize;
    }
}
