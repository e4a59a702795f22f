/*
 * Looks up by context and name; resolveFlags also takes a boolean.
 */
package app.device.util;

import android.content.Context;

public interface ResultProvider {
    int resolveCode(Context context, String name);

    int resolveFlags(Context context, String name, boolean z);
}
