package H;

import android.content.Context;

import androidx.core.content.ContextCompat;

/**
 * Context resource lookups: c(context, id) is the colour with that id.
 */
public final class h_2 {
    public static int c(Context context, int id) {
        return ContextCompat.getColor(context, id);
    }
}
