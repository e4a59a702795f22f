/*
 * Built only through get; it keeps one context and forwards application-info lookups to that
 * context's package manager.
 */
package wrappers;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * Reads the package manager for a context.
 */
public final class PackageManagerHelper {
    public final Context context;

    private PackageManagerHelper(final Context context) {
        this.context = context;
    }

    public static PackageManagerHelper get(final Context context) {
        // Prefers the application context, so the helper does not keep the passed one, and falls
        // back to the passed one when that returns null.
        return new PackageManagerHelper(context.getApplicationContext() != null ? context.getApplicationContext() : context);
    }

    /** The installed application's info, read with the given flags. */
    public ApplicationInfo getApplicationInfo(final int flags, final String packageName) throws PackageManager.NameNotFoundException {
        return this.context.getPackageManager().getApplicationInfo(packageName, flags);
    }
}
