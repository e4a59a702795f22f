/*
 * Builds workers by reflection from a class name, logging and returning null on any failure
 * instead of throwing.
 */
package androidx.work;

import android.content.Context;

/**
 * Makes workers by class name.
 */
public final class WorkerFactory {
    /**
     * The worker of the named class built with its (Context, WorkerParameters) constructor, or
     * null when the class cannot be found or built.
     */
    public static ListenableWorker createWorkerWithDefaultFallback(final Context appContext, final String className, final WorkerParameters params) {
        try {
            // asSubclass throws ClassCastException when the class exists but is not a
            // ListenableWorker; that too is caught below.
            final Class<? extends ListenableWorker> cls = Class.forName(className).asSubclass(ListenableWorker.class);
            // Only a constructor declared with exactly (Context, WorkerParameters) is found; a
            // missing or inaccessible one throws and ends as null.
            return cls.getDeclaredConstructor(Context.class, WorkerParameters.class).newInstance(appContext, params);
        } catch (Throwable e) {
            // Throwable also covers errors thrown by the worker's own constructor, so callers must
            // check the result for null.
            Logger.get().error(Logger.tagWithPrefix("WorkerFactory"), "Could not instantiate " + className + ": " + e);
            return null;
        }
    }
}
