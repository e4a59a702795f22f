/*
 * Stateless static helpers that forward to Android logging and tracing, to Kotlin duration units
 * and to a lazy fragment view-model factory.
 */
package logging;

import android.os.Trace;
import android.util.Log;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;

import O3.t_2;
import core.FragmentViewModels;

/**
 * The app's log, and small helpers the compiled code keeps beside it.
 */
public final class AppLog {
    /**
     * log, d and debug all write at debug level; only info writes at info level.
     */
    public static void log(String tag, String message) {
        Log.d(tag, message);
    }

    public static void d(String tag, String message) {
        Log.d(tag, message);
    }

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }

    public static void info(String tag, String message) {
        Log.i(tag, message);
    }

    /**
     * Whether tracing is on for this process.
     */
    public static boolean isDebug() {
        // Trace.isEnabled needs API level 29 or later.
        return Trace.isEnabled();
    }

    /**
     * The status code as text.
     */
    public static String describeCode(int status) {
        // For example, 404 gives "STATUS (404)".
        return "STATUS (" + status + ")";
    }

    /**
     * value in source units expressed in target units.
     */
    public static long convert(long value, time.DurationUnit source, time.DurationUnit target) {
        // Delegates to java.util.concurrent.TimeUnit.convert, which truncates and saturates at
        // Long.MAX_VALUE or Long.MIN_VALUE. For example, 1500 milliseconds converted to seconds
        // gives 1.
        return target.getTimeUnit$kotlin_stdlib().convert(value, source.getTimeUnit$kotlin_stdlib());
    }

    /**
     * The fragment's view model of the class, got when first read.
     */
    public static t_2 viewModels(Fragment fragment, KClass viewModelClass, Function0 storeProducer, Function0 extrasProducer, Function0 factoryProducer) {
        return FragmentViewModels.createViewModelLazy(fragment, viewModelClass, storeProducer, extrasProducer, factoryProducer);
    }
}
