/*
 * Applies each animation frame to a target whose type is fixed by animationKind. Kind 0 sets the
 * animated Float as alpha on the target's d, and kind 1 stores it as progress on an SSMCellView
 * and redraws it. Kind 2 invalidates the parent of a view reached through a ListenerHub, and any
 * other kind posts an invalidate to a MaterialTextField.
 */
package app.ui

import android.animation.ValueAnimator
import android.view.View

import co.elvotor.app.tabs.devices.ssm2.setting.angle.SSMCellView
import co.utils.materialtextfield.MaterialTextField

import i.L_2

import B3.n_2

import app.tasks.ListenerHub

class AnimationUpdateListener(
    val animationKind: Int,
    val animationTarget: Any
) : ValueAnimator.AnimatorUpdateListener {

    /**
     * Always builds kind 2 with the hub as target; the view argument is not kept.
     */
    constructor(target: ListenerHub, view: View) : this(2, target)

    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (animationKind) {
            0 -> {
                val drawable = animationTarget as n_2
                val alpha = animation.animatedValue as Float
                drawable.d.setAlpha(alpha)
            }

            1 -> {
                val value = animation.animatedValue
                val progress = value as Float
                val view = animationTarget as SSMCellView
                view.progress = progress
                view.invalidate()
            }

            2 -> {
                val helper = animationTarget as ListenerHub
                val target = helper.target as L_2
                val handler = target.j.parent as View
                handler.invalidate()
            }

            else -> {
                val layout = animationTarget as MaterialTextField
                layout.postInvalidate()
            }
        }
    }
}
