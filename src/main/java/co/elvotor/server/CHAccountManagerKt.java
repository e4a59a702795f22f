package co.elvotor.server;

/**
 * Declares no members; only the class itself exists.
 */
public final class CHAccountManagerKt {
}
