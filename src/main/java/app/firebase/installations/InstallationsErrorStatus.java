/*
 * Plain enum values with no data attached to any of them.
 */
package app.firebase.installations;

/**
 * Why an installation could not be registered.
 */
public enum InstallationsErrorStatus {
    BAD_CONFIG, UNAVAILABLE, TOO_MANY_REQUESTS
}
