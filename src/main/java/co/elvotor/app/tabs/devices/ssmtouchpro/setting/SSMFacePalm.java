/*
 * Reuses SesameFaceProFaces for palms by overriding its hooks. isPalm switches the texts and the
 * row layout, and modeListener and request use the palm calls. onPalmReceive and onPalmModeChanged
 * feed the base's addEntry and showMode. The face callbacks are left empty, so face data reaching
 * this delegate leaves the palm list unchanged.
 */
package co.elvotor.app.tabs.devices.ssmtouchpro.setting;

import android.view.View;

import app.devices.listeners.PalmModeClickListener;
import app.devices.listeners.PalmResultHandler;
import app.devices.listeners.SesameResultMapper;
import co.elvotor.sesame.ble.os3.CHSesameTouchFace;
import co.elvotor.sesame.open.device.CHSesameConnector;
import co.elvotor.sesame.open.device.CHSesameTouchPro;

/**
 * The palms a Face Pro keypad opens its locks with, and the palm registration mode: the faces
 * screen fed with the keypad's palms.
 */
public final class SSMFacePalm extends SesameFaceProFaces {
    @Override
    public final boolean isPalm() {
        return true;
    }

    @Override
    public final View.OnClickListener modeListener(int kind, View view) {
        return new PalmModeClickListener(kind, view, this);
    }

    @Override
    public final void request(CHSesameTouchPro device, View view) {
        // Same order as the faces screen: the mode is asked for first, then the list, whose
        // entries arrive one at a time through onPalmReceive.
        device.palmModeGet(new PalmResultHandler(2, view, this));
        device.palms(new SesameResultMapper(21));
    }

    @Override
    public final void onFaceReceive(CHSesameConnector device, CHSesameTouchFace face) {
    }

    @Override
    public final void onFaceModeChanged(CHSesameConnector device, byte mode) {
    }

    @Override
    public final void onPalmReceive(CHSesameConnector device, CHSesameTouchFace palm) {
        addEntry(palm);
    }

    @Override
    public final void onPalmModeChanged(CHSesameConnector device, byte mode) {
        showMode(mode);
    }
}
