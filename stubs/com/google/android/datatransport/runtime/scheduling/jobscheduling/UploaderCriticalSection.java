// Stand-in for Google's datatransport runtime (the transport under Firebase analytics), which Maven Central does not serve.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import upload.Request;

/**
 * The uploader's critical section that schedules the next attempt of an upload that could not run
 * (offline).
 */
public final class UploaderCriticalSection implements SynchronizationGuard.CriticalSection<Object> {
    public final Uploader uploader;
    public final Request context;
    public final int attempt;

    public UploaderCriticalSection(Uploader uploader, Request context, int attempt) {
        this.uploader = uploader;
        this.context = context;
        this.attempt = attempt;
    }

    @Override
    public Object execute() {
        this.uploader.workScheduler.schedule(this.context, this.attempt + 1, false);
        return null;
    }
}
