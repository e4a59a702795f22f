// Stand-in for Google's datatransport runtime (the transport under Firebase analytics), which Maven Central does not serve.
package n2;

/**
 * Schedules a later upload for a transport context: a(context, attempt, force).
 */
public interface i_2 {
    void a(h2.j context, int attempt, boolean force);
}
