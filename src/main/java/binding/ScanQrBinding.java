/*
 * Holds the QR scan screen's camera preview and scan-line image. Unlike the other bindings, it has
 * no separate bind: inflate builds fr_scan_qr and looks up both children itself.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBindings;

import camera.CameraPreview;

import co.elvotor.app.R;

import androidx.viewbinding.ViewBinding;

/**
 * Views of the QR code screen: the camera preview and the scan line shown while it scans.
 */
public final class ScanQrBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final CameraPreview camera;
    public final ImageView lineImage;

    public ScanQrBinding(FrameLayout rootView, CameraPreview camera, ImageView lineImage) {
        this.rootView = rootView;
        this.camera = camera;
        this.lineImage = lineImage;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static ScanQrBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.fr_scan_qr, null, false);
        int id = R.id.camera;
        // The camera preview is looked up first, so when both views are missing the error names
        // the camera.
        CameraPreview camera = ViewBindings.findChildViewById(root, id);
        if (camera != null) {
            id = R.id.line_image;
            ImageView lineImage = ViewBindings.findChildViewById(root, id);
            if (lineImage != null) {
                return new ScanQrBinding((FrameLayout) root, camera, lineImage);
            }
        }
        // id is whichever view was looked up last, which is the first one found missing.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
