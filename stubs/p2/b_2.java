// Stand-in for Google's datatransport runtime (the transport under Firebase analytics), which Maven Central does not serve.
package p2;

/**
 * Work done while the event store is locked; a() does it and gives its result.
 */
public interface b_2 {
    Object a();
}
