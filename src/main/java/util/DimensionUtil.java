package util;

import android.content.Context;

import com.google.android.material.internal.ViewUtils;

/**
 * Density-independent pixels to pixels.
 */
public final class DimensionUtil {
    public static float dp(Context context, int dp) {
        return ViewUtils.dpToPx(context, dp);
    }
}
