/*
 * Declares two calls on a session, begin and prepare, each with no arguments and no result.
 */
package session;

/**
 * A piece of work that is begun and then made ready.
 */
public interface Session {
    void begin();

    void prepare();
}
