/*
 * Runs a posted step of the QR scan screen and does nothing once the fragment's view is gone. The
 * kind chooses between starting the camera scan and finishing after a key was added.
 */
package scan;

import app.toast.ToastUtil;

import binding.ScanQrBinding;

import co.elvotor.app.R;
import co.elvotor.app.base.scan.ScanQRcodeFG;

import androidx.navigation.fragment.NavHostFragment;

/**
 * Steps of the QR code screen, by kind: 1 lets the camera scan for a code, 2 reports a key taken
 * from a code, reloads the device list and goes back to it.
 */
public final class ScanQrRunnable implements Runnable {
    public final ScanQRcodeFG fragment;
    public final int kind;

    public ScanQrRunnable(ScanQRcodeFG fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // Without a view there is no binding to scan with and no screen to leave, so both kinds
        // are skipped.
        if (this.fragment.getView() == null) {
            return;
        }
        switch (this.kind) {
            case 1:
                ((ScanQrBinding) this.fragment.getBind()).camera.startScan(this.fragment);
                return;
            // Any kind other than 1 lands here: it shows a toast, reloads the devices, then pops
            // back one screen.
            default:
                ToastUtil.show(this.fragment, this.fragment.getString(R.string.scan_qr_added));
                this.fragment.deviceViewModel().refreshDevices();
                NavHostFragment.findNavController(this.fragment).navigateUp();
                return;
        }
    }
}
