/*
 * Handles clicks on the IR screens, choosing by kind. Kind 13 navigates from the brand list to the
 * learning screen. Every other kind treats the fragment as IrDiy and toggles the hub's learning
 * mode, choosing the direction from the toolbar icon's selected state.
 */
package click;

import android.view.View;

import androidx.fragment.app.Fragment;

import app.ir.IrBaseFragment;
import app.ir.IrDiyCallback2;

import co.elvotor.app.R;

import elvotor.sesameos.ir.fg.IrDiy;

import irbinding.DiyBinding;

/**
 * Clicks of the IR screens, by kind: 13 (brand list) goes to learning the keys, 14 (learn screen)
 * starts or stops the Hub3's IR learning mode.
 */
public final class ClickListener implements View.OnClickListener {
    public final int kind;
    public final Fragment fragment;

    public ClickListener(int kind, Fragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 13: {
                // This cast assumes kind 13 is only built with an IrBaseFragment.
                IrBaseFragment irFragment = (IrBaseFragment) this.fragment;
                irFragment.navigateSafely(irFragment, R.id.action_irCompanyFg_to_irDiy, null);
                return;
            }
            // Any kind other than 13 lands here, so the fragment must be an IrDiy.
            default: {
                IrDiy irDiy = (IrDiy) this.fragment;
                // The indicator is selected while the hub learns; its result callback sets it.
                if (((DiyBinding) irDiy.getBind()).toolbar.actionIcon.isSelected()) {
                    // Selected means learning is on, so mode 0 is sent to stop it; unselected
                    // sends 1 to start it. The callback kinds (4 and 5) tell the two answers
                    // apart.
                    irDiy.getDevice().irModeSet((byte) 0, new IrDiyCallback2(irDiy, 4));
                } else {
                    irDiy.getDevice().irModeSet((byte) 1, new IrDiyCallback2(irDiy, 5));
                }
                return;
            }
        }
    }
}
