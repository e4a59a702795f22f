package R0;

/**
 * The kind of network a piece of work needs.
 */
public enum u_2 {
    NOT_REQUIRED, CONNECTED, UNMETERED, NOT_ROAMING, METERED, TEMPORARILY_UNMETERED
}
