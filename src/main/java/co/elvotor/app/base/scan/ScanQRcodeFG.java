/*
 * Drives the QR scan screen: shows the scan line, starts the camera through a posted
 * ScanQrRunnable, and stops the camera when the view goes. invoke plays two roles. It takes the
 * scanned text from the camera and the key store's answer to that text, and it sends the code out
 * and reacts to the answer in turn.
 */
package co.elvotor.app.base.scan;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import android.os.Bundle;
import android.view.View;

import app.runnable.DispatchRunnable;
import app.colorpicker.BaseDeviceFragment;

import binding.ScanQrBinding;

import co.elvotor.app.R;
import co.elvotor.sesame.open.CHDeviceManager;

import androidx.viewbinding.ViewBinding;

import scan.ScanQrRunnable;

/**
 * Scan a key's QR code: the camera hands over the code, which the key store takes as a device
 * key; a code that is no key is reported and scanning goes on (DispatchRunnable kind 20).
 */
public final class ScanQRcodeFG extends BaseDeviceFragment<ScanQrBinding> implements Function1 {
    @Override
    public ViewBinding getViewBinder() {
        return ScanQrBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((ScanQrBinding) getBind()).lineImage.setVisibility(View.VISIBLE);
        // Posted, so it runs once the view is attached and laid out, not during onViewCreated.
        view.post(new ScanQrRunnable(this, 1));
    }

    @Override
    public void onDestroyView() {
        ((ScanQrBinding) getBind()).camera.stopScan();
        super.onDestroyView();
    }

    /**
     * A String is a code from the camera: it goes to the key store. Anything else is the key
     * store's answer: a key goes into the device list, else the screen says so and scans again.
     */
    @Override
    public Object invoke(Object obj) {
        if (obj instanceof String) {
            ((ScanQrBinding) getBind()).lineImage.setVisibility(View.INVISIBLE);
            CHDeviceManager.INSTANCE.receiveKeyQrCode((String) obj, this);
            return Unit.INSTANCE;
        }
        View view = getView();
        // The answer can arrive after the view is destroyed; there is then nothing to post to.
        if (view == null) {
            return Unit.INSTANCE;
        }
        if (((y5.i_2) obj).isSuccess()) {
            // Success and failure are both posted, because the answer may come off the UI thread.
            view.post(new ScanQrRunnable(this, 2));
        } else {
            view.post(new DispatchRunnable(this, 20, getString(R.string.scan_qr_unknown)));
        }
        return Unit.INSTANCE;
    }
}
