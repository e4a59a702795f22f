/*
 * Five states, declared in this order, so ordinal comparisons follow this order.
 */
package storage;

/**
 * Where an installation stands with the installations server.
 */
public enum RegistrationState {
    ATTEMPT_MIGRATION, NOT_GENERATED, UNREGISTERED, REGISTERED, REGISTER_ERROR
}
