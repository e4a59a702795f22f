// Stand-in for Google's datatransport runtime (the transport under Firebase analytics), which Maven Central does not serve.
package p2;

/**
 * The event store could not be locked for a critical section.
 */
public final class a_2 extends RuntimeException {
    public a_2(String message, Throwable cause) {
        super(message, cause);
    }
}
