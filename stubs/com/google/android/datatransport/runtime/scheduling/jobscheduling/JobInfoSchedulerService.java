package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.os.PersistableBundle;
import android.util.Base64;

import app.runnable.DispatchRunnable;

import transport.UploadPriority;

import upload.Request;
import upload.SdkHolder;

/**
 * Stand-in for the analytics transport's upload job: uploads the events of the job's transport
 * context through the stand-in runtime, then finishes the job.
 */
public final class JobInfoSchedulerService extends JobService {
    /** The extras key of the attempt number. */
    public static int e = 0;

    @Override
    public boolean onStartJob(final JobParameters params) {
        final PersistableBundle extras = params.getExtras();
        final String extrasText = extras.getString("extras");
        final Request context = new Request(extras.getString("backendName"),
                extrasText == null ? null : Base64.decode(extrasText, Base64.DEFAULT),
                UploadPriority.values()[extras.getInt("priority")]);
        SdkHolder.instance().uploader.upload(context, extras.getInt("attemptNumber"));
        new DispatchRunnable(this, 13, params).run();
        return true;
    }

    @Override
    public boolean onStopJob(final JobParameters params) {
        return true;
    }
}
