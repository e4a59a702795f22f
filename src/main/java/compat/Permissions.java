package compat;

import android.content.Context;

import androidx.core.content.ContextCompat;

/**
 * Permission checks: 0 when granted, -1 when not.
 */
public final class Permissions {
    public static int check(final Context context, final String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }
}
