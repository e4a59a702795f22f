/*
 * Value holder for one animation's timing with equality by value. The interpolator counts only by
 * its class, so two separate instances of the same interpolator class compare equal.
 */
package motion;

import android.animation.TimeInterpolator;

/**
 * When and how one property of a MotionSpec animates: its delay, duration, easing and repeats.
 */
public final class Timing {
    public long delay;
    public long duration;
    public TimeInterpolator interpolator;
    public int repeatCount;
    public int repeatMode;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Timing)) {
            return false;
        }
        Timing other = (Timing) obj;
        return this.delay == other.delay && this.duration == other.duration
                && this.repeatCount == other.repeatCount && this.repeatMode == other.repeatMode
                && interpolatorClass() == other.interpolatorClass();
    }

    @Override
    public final int hashCode() {
        int result = Long.hashCode(this.delay);
        result = 31 * result + Long.hashCode(this.duration);
        // hashCode uses the same fields as equals, including the interpolator class, so equal
        // timings always hash alike.
        result = 31 * result + interpolatorClass().hashCode();
        result = 31 * result + this.repeatCount;
        return 31 * result + this.repeatMode;
    }

    @Override
    public final String toString() {
        // The identity hash in hex tells apart instances that compare equal.
        return "\n" + Timing.class.getName() + '{' + Integer.toHexString(System.identityHashCode(this))
                + " delay: " + this.delay + " duration: " + this.duration + " interpolator: " + interpolatorClass()
                + " repeatCount: " + this.repeatCount + " repeatMode: " + this.repeatMode + "}\n";
    }

    private Class interpolatorClass() {
        // A null interpolator maps to Void.class, so two timings without one are equal and
        // hashCode never meets a null.
        return this.interpolator != null ? this.interpolator.getClass() : Void.class;
    }
}
