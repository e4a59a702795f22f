package R0;

import android.content.Context;

import androidx.work.WorkerParameters;

/**
 * Makes workers by class name.
 */
public final class E_2 {
    /**
     * The worker of the named class built with its (Context, WorkerParameters) constructor, or
     * null when the class cannot be found or built.
     */
    public static s a(final Context appContext, final String className, final WorkerParameters params) {
        try {
            final Class<? extends s> cls = Class.forName(className).asSubclass(s.class);
            return cls.getDeclaredConstructor(Context.class, WorkerParameters.class).newInstance(appContext, params);
        } catch (Throwable e) {
            t_2.d().b(t_2.f("WorkerFactory"), "Could not instantiate " + className + ": " + e);
            return null;
        }
    }
}
