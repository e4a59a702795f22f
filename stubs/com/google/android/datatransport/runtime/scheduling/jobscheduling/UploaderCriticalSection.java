// Stand-in for Google's datatransport runtime (the transport under Firebase analytics), which Maven Central does not serve.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import upload.Request;

/**
 * The uploader's critical sections: kind 0 schedules the next attempt of an upload that could not
 * run (offline), kind 1 drops the events too old to send.
 */
public final class UploaderCriticalSection implements SynchronizationGuard.CriticalSection<Object> {
    public final Uploader uploader;
    public final Request context;
    public final int attempt;
    public final int kind;

    public UploaderCriticalSection(Uploader uploader, Request context, int attempt) {
        this(uploader, context, attempt, 0);
    }

    public UploaderCriticalSection(Uploader uploader, Request context, int attempt, int kind) {
        this.uploader = uploader;
        this.context = context;
        this.attempt = attempt;
        this.kind = kind;
    }

    @Override
    public Object execute() {
        if (this.kind == 0) {
            this.uploader.workScheduler.schedule(this.context, this.attempt + 1, false);
        } else {
            this.uploader.eventStore.cleanUp();
        }
        return null;
    }
}
