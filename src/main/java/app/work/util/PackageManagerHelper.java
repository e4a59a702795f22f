/*
 * Turns an app component on or off through the package manager. It skips the write when the
 * current state already matches, and it logs any exception at debug level instead of rethrowing
 * it.
 */
package app.work.util;

import android.content.ComponentName;
import android.content.Context;
import android.util.Log;

import androidx.work.Logger;

public abstract class PackageManagerHelper {
    public static final String TAG = Logger.tagWithPrefix("PackageManagerHelper");

    public static void setComponentEnabled(Context context, Class cls, boolean enabled) {
        String str = enabled ? "enabled" : "disabled";
        try {
            int componentEnabledSetting = context.getPackageManager().getComponentEnabledSetting(new ComponentName(context, cls.getName()));
            // Only an explicit state 1 counts as enabled, so the default state 0 counts as
            // disabled: disabling a component still in its default state is skipped, while
            // enabling it writes.
            if ((componentEnabledSetting != 0 && componentEnabledSetting == 1) == enabled) {
                Logger.get().debug(TAG, "Skipping component enablement for " + cls.getName());
                return;
            }
            // State 1 enables and 2 disables; flag 1 is PackageManager.DONT_KILL_APP, so the
            // change does not stop the app.
            context.getPackageManager().setComponentEnabledSetting(new ComponentName(context, cls.getName()), enabled ? 1 : 2, 1);
            Logger.get().debug(TAG, cls.getName() + " " + str);
        } catch (Exception e) {
            Logger logger = Logger.get();
            String message = cls.getName() + "could not be " + str;
            // 3 is Log.DEBUG
            if (logger.loggingLevel <= 3) {
                Log.d(TAG, message, e);
            }
        }
    }
}
