/*
 * Handles both IR entry buttons with one class keyed by mode, and any mode other than 0 goes to
 * the product list. Navigation goes through the fragment's navigateSafely with no arguments.
 */
package base;

import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import app.sesame.delegate.DeviceViewModel;

import co.elvotor.app.R;

import elvotor.sesameos.ir.fg.IrMainFG;

import irmodel.DeviceHolder;

/**
 * Buttons of the IR entry screen: 0 learns keys on the Hub3, 1 picks a remote by product type.
 * Both take the selected device as the Hub3 of the IR screens.
 */
public final class FragmentClickListener implements View.OnClickListener {
    public final IrMainFG fragment;
    public final int mode;

    public FragmentClickListener(IrMainFG fragment, int mode) {
        this.fragment = fragment;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        // The provider is scoped to the activity, so this is the DeviceViewModel the other screens
        // share. Its selected device is copied out before navigating, so the value is set when the
        // next screen starts.
        DeviceViewModel viewModel = new ViewModelProvider(this.fragment.requireActivity()).get(DeviceViewModel.class);
        DeviceHolder.current.setValue(viewModel.selectedDevice.getValue());
        switch (this.mode) {
            case 0:
                this.fragment.navigateSafely(this.fragment, R.id.action_irMainFG_to_irDiy, null);
                return;
            default:
                this.fragment.navigateSafely(this.fragment, R.id.action_irMainFG_to_irListProductFg, null);
                return;
        }
    }
}
