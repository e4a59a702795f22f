/*
 * Both buttons share the step count state stored on the fragment: mode 0 advances it, and any
 * other mode resets it to 0.
 */
package irbase;

import android.view.View;

import co.elvotor.app.R;

import elvotor.sesameos.ir.fg.IrFindDeviceFg;

/**
 * Buttons of the remote test: the primary one (0) steps from the start to reading to the test,
 * and from the test, where the appliance answered, on to the result; the secondary one (1), no
 * answer, starts again.
 */
public final class FindDeviceClickListener implements View.OnClickListener {
    public final IrFindDeviceFg fragment;
    public final int mode;

    public FindDeviceClickListener(IrFindDeviceFg fragment, int mode) {
        this.fragment = fragment;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        IrFindDeviceFg fg = this.fragment;
        switch (this.mode) {
            case 0:
                // From 0 a tap gives 1, then 2; a tap at 2 or above leaves state as is and
                // navigates on.
                if (fg.state < 2) {
                    fg.state++;
                    fg.setState(fg.state);
                    return;
                }
                fg.navigateSafely(fg, R.id.action_irFindDeviceFg_to_irFindAppFG, null);
                return;
            default:
                // state is set before setState so both agree at 0.
                fg.state = 0;
                fg.setState(0);
                return;
        }
    }
}
