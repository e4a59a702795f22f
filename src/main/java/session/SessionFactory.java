/*
 * One method, create, that returns a Session.
 */
package session;

/**
 * Makes sessions.
 */
public interface SessionFactory {
    Session create();
}
