/*
 * Shared interpolator instances are created once in the static initializer, alongside float and
 * int interpolation helpers; MotionSpec maps platform interpolators onto three of these instances.
 */
package motion;

import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import androidx.interpolator.view.animation.FastOutLinearInInterpolator;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;

import app.util.CommonHelpers;

public abstract class MotionUtils {
    public static final FastOutSlowInInterpolator fastOutSlowInInterpolator;
    public static final FastOutLinearInInterpolator fastOutLinearInInterpolator;
    public static final DecelerateInterpolator decelerateInterpolator;
    public static final LinearInterpolator linearInterpolator = new LinearInterpolator();
    public static final LinearOutSlowInInterpolator linearOutSlowInInterpolator;

    static {
        fastOutSlowInInterpolator = new FastOutSlowInInterpolator();
        linearOutSlowInInterpolator = new LinearOutSlowInInterpolator();
        fastOutLinearInInterpolator = new FastOutLinearInInterpolator();
        decelerateInterpolator = new DecelerateInterpolator();
    }

    public static float lerp(float startValue, float endValue, float fraction) {
        return CommonHelpers.scaleAndOffset(endValue, startValue, fraction, startValue);
    }

    // Interpolates only while fraction lies between startFraction and endFraction.
    public static float clampedLerp(float startValue, float endValue, float startFraction, float endFraction, float fraction) {
        if (fraction <= startFraction) {
            return startValue;
        }
        if (fraction >= endFraction) {
            return endValue;
        }
        // Remaps fraction into 0..1 across the window before calling lerp: start 0, end 10, a
        // window of 0.2 to 0.6 and fraction 0.4 pass 0.5. When the window has zero width, the
        // checks above always return first, so the division never sees zero.
        return lerp(startValue, endValue, (fraction - startFraction) / (endFraction - startFraction));
    }

    public static int lerpInt(int startValue, int endValue, float fraction) {
        // Rounds the scaled span, not the final value: 10 to 20 at 0.25 gives round(2.5) = 3, so
        // 13. Fractions outside 0..1 are not clamped, so 1.5 gives 25.
        return Math.round(fraction * (endValue - startValue)) + startValue;
    }
}
