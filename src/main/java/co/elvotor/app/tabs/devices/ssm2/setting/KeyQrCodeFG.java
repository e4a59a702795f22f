/*
 * Turns a lock key into a QR code bitmap and puts it in the screen's image view. onViewCreated
 * takes one of two paths. With a true "guestKey" argument it encodes the string from
 * CHDeviceManager.guestKeyQrCode for the view model's guestKeyId at once. Otherwise it asks
 * CHDeviceManager.getKey for the selected device with an ActionHandler. The public
 * showQrCode(device, key) turns a key into its code string through keyQrCode and hands it to the
 * private overload, which does the drawing.
 */
package co.elvotor.app.tabs.devices.ssm2.setting;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import app.ble.ActionHandler;
import app.colorpicker.BaseDeviceFragment;

import co.elvotor.app.R;
import co.elvotor.sesame.db.model.CHDevice;
import co.elvotor.sesame.open.CHDeviceManager;
import co.elvotor.sesame.open.device.CHDevices;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

/**
 * Shows a lock's key as a QR code, for another phone of the user to scan and hold the key too.
 * The key is read from the key store (ActionHandler kind 1, then TaskRunnable kind 1). Opened for
 * a guest key (action_to_guestKey), it shows that key's code, which the scanning phone takes.
 */
public final class KeyQrCodeFG extends BaseDeviceFragment<ViewBinding> {
    /**
     * Width and height in pixels of both the encoded matrix and the bitmap; the pixel loop relies
     * on the two matching, and 480 means 230,400 setPixel calls per code.
     */
    public static final int SIZE = 480;

    @Override
    public ViewBinding getViewBinder() {
        View root = getLayoutInflater().inflate(R.layout.fg_key_qr, null, false);
        // No generated binding is used; the lambda satisfies ViewBinding by returning the one
        // inflated root, so each call of getViewBinder inflates the layout anew.
        return () -> root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getArguments is null when the fragment is opened without a bundle, so it is checked
        // first; a missing "guestKey" reads as false and falls through to the key-store path.
        if (getArguments() != null && getArguments().getBoolean("guestKey")) {
            showQrCode(CHDeviceManager.INSTANCE.guestKeyQrCode(deviceViewModel().guestKeyId));
            // Returning here keeps the key store from being asked when the guest code is already
            // drawn.
            return;
        }
        CHDevices device = deviceViewModel().selectedDevice.getValue();
        CHDeviceManager.INSTANCE.getKey(device, new ActionHandler(this, 1, device));
    }

    /** Draws the key's QR code. */
    public void showQrCode(CHDevices device, CHDevice key) {
        showQrCode(CHDeviceManager.INSTANCE.keyQrCode(key));
    }

    private void showQrCode(String code) {
        View view = getView();
        // showQrCode can run after the view is destroyed; a null view ends it without drawing.
        if (view == null) {
            return;
        }
        try {
            // ZXing scales the code to the requested size, so the matrix is SIZE by SIZE and each
            // (x, y) maps to exactly one bitmap pixel.
            BitMatrix matrix = new QRCodeWriter().encode(code, BarcodeFormat.QR_CODE, SIZE, SIZE);
            Bitmap bitmap = Bitmap.createBitmap(SIZE, SIZE, Bitmap.Config.ARGB_8888);
            for (int y = 0; y < SIZE; y++) {
                for (int x = 0; x < SIZE; x++) {
                    // Set modules are painted black and the rest white, so the bitmap has no
                    // transparent pixels.
                    bitmap.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
                }
            }
            ((ImageView) view.findViewById(R.id.key_qr_image)).setImageBitmap(bitmap);
        } catch (WriterException e) {
            ((TextView) view.findViewById(R.id.key_qr_hint)).setText(e.getMessage());
        }
    }
}
