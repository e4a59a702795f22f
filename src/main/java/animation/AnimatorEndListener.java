/*
 * Calls the stored target, cast to a Function0, with no arguments each time an animation it
 * listens to ends.
 */
package animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import kotlin.jvm.functions.Function0;

/**
 * Kind 8 runs a callback when an animation ends.
 */
public final class AnimatorEndListener extends AnimatorListenerAdapter {
    public final int kind;
    /**
     * Must be a Function0; any other object makes onAnimationEnd throw ClassCastException.
     */
    public final Object target;

    public AnimatorEndListener(final int kind, final Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onAnimationEnd(final Animator animation) {
        super.onAnimationEnd(animation);
        ((Function0) this.target).invoke();
    }
}
