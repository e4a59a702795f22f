// Stand-in for Google's datatransport runtime (the transport under Firebase analytics), which Maven Central does not serve.
package p2;

/**
 * Runs critical sections (p2.b_2) one at a time over the event store.
 */
public interface c_2 {
    Object p(Object section);
}
