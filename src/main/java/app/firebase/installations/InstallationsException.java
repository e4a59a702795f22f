/*
 * A checked exception with a fixed message and no cause or status attached.
 */
package app.firebase.installations;

/**
 * Registering or refreshing the installation failed.
 */
public final class InstallationsException extends Exception {
    public InstallationsException() {
        super("Firebase Installations failed");
    }
}
