// Stand-in for Google's datatransport runtime (the transport under Firebase analytics), which Maven Central does not serve.
package com.google.android.datatransport.runtime.scheduling.persistence;

/**
 * The store of events waiting to be sent; cleanUp() drops the ones too old to send and gives their count.
 */
public interface EventStore {
    int cleanUp();
}
