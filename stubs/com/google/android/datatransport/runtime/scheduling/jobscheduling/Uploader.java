// Stand-in for Google's datatransport runtime (the transport under Firebase analytics), which Maven Central does not serve.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import android.content.Context;

import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import upload.Request;
import upload.SdkHolder;

/**
 * Uploads the stored events of a transport context: logAndUpdateState(context, attempt) hands them
 * to the transport runtime's uploader, and when offline the upload is scheduled again through
 * workScheduler.
 */
public final class Uploader {
    public final Context context;
    public final EventStore eventStore;
    public final WorkScheduler workScheduler;
    public final SynchronizationGuard guard;

    public Uploader(Context context, EventStore eventStore, WorkScheduler workScheduler, SynchronizationGuard guard) {
        this.context = context;
        this.eventStore = eventStore;
        this.workScheduler = workScheduler;
        this.guard = guard;
    }

    /**
     * Unlike the real Uploader, this ignores eventStore, workScheduler and guard and only forwards
     * the call to SdkHolder's uploader.
     */
    public void logAndUpdateState(Request context, int attempt) {
        SdkHolder.instance().uploader.upload(context, attempt);
    }
}
