// Stand-in for Google's datatransport runtime (the transport under Firebase analytics), which Maven Central does not serve.
package o2;

/**
 * The store of events waiting to be sent; a() drops the ones too old to send and gives their count.
 */
public interface d_2 {
    int a();
}
