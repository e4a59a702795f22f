/*
 * An exception whose message ends with the numeric error code, e.g. code 9 gives a message ending
 * in ": 9".
 */
package playservices;

/**
 * Play services are not there to show maps.
 */
public final class NotifyResultCallback extends Exception {
    public NotifyResultCallback(final int errorCode) {
        super("Google Play services not available: " + errorCode);
    }
}
