// Stand-in for Google's datatransport runtime (the transport under Firebase analytics), which Maven Central does not serve.
package com.google.android.datatransport.runtime.synchronization;

/**
 * Runs critical sections one at a time over the event store.
 */
public interface SynchronizationGuard {
    <T> T runCriticalSection(CriticalSection<T> criticalSection);

    /**
     * Work done while the event store is locked; execute() does it and gives its result.
     */
    interface CriticalSection<T> {
        T execute();
    }
}
