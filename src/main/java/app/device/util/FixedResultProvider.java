/*
 * ResultProvider that answers each resolveCode call with the int fixed at construction and each
 * resolveFlags call with 0, whatever context, name or flag is passed.
 */
package app.device.util;

import android.content.Context;

public final class FixedResultProvider implements ResultProvider {

    public final int result;

    public FixedResultProvider(int i) {
        this.result = i;
    }

    @Override
    public int resolveCode(Context context, String name) {
        return this.result;
    }

    @Override
    public int resolveFlags(Context context, String name, boolean z) {
        return 0;
    }
}
