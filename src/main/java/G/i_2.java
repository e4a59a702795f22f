/*
 * Looks up, once at class load, the hidden Activity fields and ActivityThread methods needed to
 * stop and relaunch an activity by reflection, and keeps a main-thread handler. Any lookup that
 * fails for any reason leaves its field null, so callers must check each one for null before use.
 */
package G;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

/**
 * What recreating an activity through its activity thread needs, found by reflection (null where
 * the platform lacks it): b the activity's thread field, c its token field, d and e the thread's
 * performStopActivity with three and two parameters, f its requestRelaunchActivity (API 26/27
 * only), g the main thread's handler.
 */
public final class i_2 {
    public static final Handler g = new Handler(Looper.getMainLooper());
    public static final Field b = field("mMainThread");
    public static final Field c = field("mToken");
    public static final Method d = method("performStopActivity", IBinder.class, boolean.class, String.class);
    public static final Method e = method("performStopActivity", IBinder.class, boolean.class);
    /**
     * requestRelaunchActivity is looked up only on API 26 and 27; on any other level f is null and
     * no lookup is made.
     */
    public static final Method f = Build.VERSION.SDK_INT == 26 || Build.VERSION.SDK_INT == 27
            ? method("requestRelaunchActivity", IBinder.class, List.class, List.class, int.class, boolean.class,
                    Configuration.class, Configuration.class, boolean.class, boolean.class)
            : null;

    private static Field field(String name) {
        try {
            // getDeclaredField finds only fields declared on Activity itself, not those of its
            // superclasses.
            Field field = Activity.class.getDeclaredField(name);
            field.setAccessible(true);
            return field;
        } catch (Throwable t) {
            return null;
        }
    }

    private static Method method(String name, Class<?>... parameterTypes) {
        try {
            // Class.forName loads the hidden class by name, and if the class is absent that
            // failure also lands in the catch.
            Method method = Class.forName("android.app.ActivityThread").getDeclaredMethod(name, parameterTypes);
            method.setAccessible(true);
            return method;
        } catch (Throwable t) {
            return null;
        }
    }
}
