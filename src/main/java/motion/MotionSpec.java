/*
 * Reads an animator resource or a list of animators into two maps keyed by animated property name:
 * one holds the property value holders, the other a Timing with delay, duration, interpolator and
 * repeat settings. Only ObjectAnimators are accepted, and an AnimatorSet resource contributes its
 * direct children. Equality and hash codes use the timings alone.
 */
package motion;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.TimeInterpolator;
import android.content.Context;
import android.util.Log;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import java.util.ArrayList;

import androidx.collection.ArrayMap;

public final class MotionSpec {
    /**
     * Maps a property name to that animator's PropertyValuesHolder array; a later animator for the
     * same property replaces the earlier entry.
     */
    public final ArrayMap propertyValues = new ArrayMap(0);
    /**
     * Maps a property name to its Timing, filled alongside propertyValues from the same animators.
     */
    public final ArrayMap timings = new ArrayMap(0);

    public static MotionSpec createFromResource(Context context, int resourceId) {
        try {
            Animator loadAnimator = AnimatorInflater.loadAnimator(context, resourceId);
            // Only the set's direct children are read; a nested set is not an ObjectAnimator, so
            // createFromAnimators() throws and the catch below turns that into null.
            if (loadAnimator instanceof AnimatorSet) {
                return createFromAnimators(((AnimatorSet) loadAnimator).getChildAnimations());
            }
            if (loadAnimator != null) {
                ArrayList arrayList = new ArrayList();
                arrayList.add(loadAnimator);
                return createFromAnimators(arrayList);
            }
            return null;
        } catch (Exception e) {
            Log.w("MotionSpec", "Can't load animation resource ID #0x" + Integer.toHexString(resourceId), e);
            return null;
        }
    }

    public static MotionSpec createFromAnimators(ArrayList animators) {
        MotionSpec motionSpec = new MotionSpec();
        int size = animators.size();
        for (int index = 0; index < size; index++) {
            Animator animator = (Animator) animators.get(index);
            if (animator instanceof ObjectAnimator) {
                ObjectAnimator objectAnimator = (ObjectAnimator) animator;
                String propertyName = objectAnimator.getPropertyName();
                PropertyValuesHolder[] values = objectAnimator.getValues();
                motionSpec.propertyValues.put(propertyName, values);
                String propertyName2 = objectAnimator.getPropertyName();
                long startDelay = objectAnimator.getStartDelay();
                long duration = objectAnimator.getDuration();
                TimeInterpolator interpolator = objectAnimator.getInterpolator();
                // Platform interpolators are swapped for their androidx counterparts: none or
                // accelerate-decelerate becomes fast-out-slow-in, accelerate becomes
                // fast-out-linear-in and decelerate becomes linear-out-slow-in; any other
                // interpolator is kept.
                if ((interpolator instanceof AccelerateDecelerateInterpolator) || interpolator == null) {
                    interpolator = MotionUtils.fastOutSlowInInterpolator;
                } else if (interpolator instanceof AccelerateInterpolator) {
                    interpolator = MotionUtils.fastOutLinearInInterpolator;
                } else if (interpolator instanceof DecelerateInterpolator) {
                    interpolator = MotionUtils.linearOutSlowInInterpolator;
                }
                Timing timing = new Timing();
                timing.delay = startDelay;
                timing.duration = duration;
                timing.interpolator = interpolator;
                timing.repeatCount = 0;
                timing.repeatMode = 1;
                timing.repeatCount = objectAnimator.getRepeatCount();
                timing.repeatMode = objectAnimator.getRepeatMode();
                motionSpec.timings.put(propertyName2, timing);
            } else {
                // A non-ObjectAnimator aborts the whole build with IllegalArgumentException, and
                // the entries added before it are lost with the spec, which is never returned.
                throw new IllegalArgumentException("Animator must be an ObjectAnimator: ".concat(String.valueOf(animator)));
            }
        }
        return motionSpec;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MotionSpec)) {
            return false;
        }
        // Two specs with equal timings are equal even if their property values differ, which
        // matches hashCode().
        return this.timings.equals(((MotionSpec) obj).timings);
    }

    @Override
    public final int hashCode() {
        return this.timings.hashCode();
    }

    @Override
    public final String toString() {
        // The identity hash in hex tells instances apart in logs; only the timings are printed.
        return "\n" + MotionSpec.class.getName() + '{' + Integer.toHexString(System.identityHashCode(this)) + " timings: " + this.timings + "}\n";
    }
}
