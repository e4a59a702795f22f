package compat;

import android.content.Context;

import androidx.core.content.ContextCompat;

/**
 * Colours from resources.
 */
public final class ColorHelper {
    public static int getColor(Context context, int id) {
        return ContextCompat.getColor(context, id);
    }
}
