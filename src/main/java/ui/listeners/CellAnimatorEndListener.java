/*
 * Animator listener that, when the animation ends, writes the fixed target value into the cell
 * view's progress field and invalidates the view. This makes the final drawn state match the
 * target value.
 */
package ui.listeners;

import kotlin.jvm.internal.Intrinsics;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import co.elvotor.app.tabs.devices.ssm2.setting.angle.SSMCellView;

public final class CellAnimatorEndListener extends AnimatorListenerAdapter {
    public final SSMCellView cellView;
    public final float value;

    @Override
    public void onAnimationEnd(Animator animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
        super.onAnimationEnd(animation);
        // Assigns the exact stored value rather than relying on the last animated frame.
        this.cellView.progress = this.value;
        this.cellView.invalidate();
    }

    public CellAnimatorEndListener(SSMCellView cellView, float value) {
        this.cellView = cellView;
        this.value = value;
    }
}
