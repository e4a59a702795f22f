// Stand-in for Google's datatransport runtime (the transport under Firebase analytics), which Maven Central does not serve.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import upload.Request;

/**
 * Schedules a later upload for a transport context: schedule(context, attempt, force).
 */
public interface WorkScheduler {
    void schedule(Request context, int attempt, boolean force);
}
