/*
 * onViewCreated sets the texts and the adapter mode from isPalm. onResume takes the keypad's
 * delegate, empties faces and redraws at once, then calls request for the mode and the entries.
 * Entries come back one by one to addEntry, which replaces by id, appends and posts a redraw, and
 * mode replies go to showMode. isPalm, modeListener, request and the face callbacks are the hooks
 * that SSMFacePalm overrides; everything else is final and shared.
 */
package co.elvotor.app.tabs.devices.ssmtouchpro.setting;

import kotlin.jvm.internal.Intrinsics;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Iterator;

import androidx.viewbinding.ViewBinding;
import app.ble.ClickScriptEditor;
import app.colorpicker.BaseDeviceFragment;
import app.devices.listeners.FaceModeClickListener;
import app.devices.listeners.FaceProVisibilityTask;
import app.devices.listeners.PalmResultHandler;
import app.devices.listeners.SesameResultMapper;
import co.elvotor.app.R;
import co.elvotor.sesame.ble.os3.CHSesameTouchFace;
import co.elvotor.sesame.open.device.CHSesameConnector;
import co.elvotor.sesame.open.device.CHSesameTouchPro;
import co.elvotor.sesame.open.device.CHSesameTouchProDelegate;
import ui.binding.SesameFaceProBinding;

/**
 * The faces a Face Pro keypad opens its locks with, as the keypad lists them, and the face
 * registration mode. Face rows offer rename. SSMFacePalm is the same screen for palms.
 */
public class SesameFaceProFaces extends BaseDeviceFragment<SesameFaceProBinding> implements CHSesameTouchProDelegate, Runnable {
    /**
     * When isPalm is true this list holds palms, and the adapter reads this same list.
     */
    public final ArrayList<CHSesameTouchFace> faces = new ArrayList<>();

    @Override
    public final ViewBinding getViewBinder() {
        return SesameFaceProBinding.inflate(getLayoutInflater());
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        SesameFaceProBinding bind = getBind();
        bind.titleText.setText(isPalm() ? R.string.touchpro_palms : R.string.touchpro_faces);
        bind.addingHint.setText(isPalm() ? R.string.touchpro_palms_adding : R.string.touchpro_faces_adding);
        bind.modeOnButton.setText(isPalm() ? R.string.touchpro_palms_add : R.string.touchpro_faces_add);
        bind.recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
        // ClickScriptEditor mode 1 shows palm rows, mode 4 face rows.
        bind.recyclerView.setAdapter(new ClickScriptEditor(this, this.faces, isPalm() ? 1 : 4));
        // Mode 1 adds faces or palms (the inactive panel shows), mode 0 uses them (the active panel).
        bind.modeOnButton.setOnClickListener(modeListener(1, view));
        bind.modeOffButton.setOnClickListener(modeListener(0, view));
    }

    @Override
    public final void onResume() {
        super.onResume();
        CHSesameTouchPro device = (CHSesameTouchPro) getDeviceViewModel().selectedDevice.getValue();
        device.setDelegate(this);
        // Emptied and redrawn before the request, so entries from an earlier visit don't show
        // while the new ones arrive.
        this.faces.clear();
        // Called directly rather than posted, since onResume already runs on the UI thread.
        run();
        request(device, getView());
    }

    public boolean isPalm() {
        return false;
    }

    /**
     * The click listener of the mode buttons: kind 1 starts adding, kind 0 goes back to use.
     */
    public View.OnClickListener modeListener(int kind, View view) {
        return new FaceModeClickListener(kind, view, this);
    }

    /**
     * Asks the keypad for its mode and its faces, which come back through onFaceReceive.
     */
    public void request(CHSesameTouchPro device, View view) {
        device.faceModeGet(new PalmResultHandler(2, view, this));
        device.faces(new SesameResultMapper(21));
    }

    public final void addEntry(CHSesameTouchFace entry) {
        // Entries are matched by getId, and all matches are dropped before the append. For
        // example, a list holding ids 1 and 2 plus a new entry 1 becomes 2, 1.
        Iterator<CHSesameTouchFace> iterator = this.faces.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().getId().equals(entry.getId())) {
                iterator.remove();
            }
        }
        this.faces.add(entry);
        View view = getView();
        if (view != null) {
            view.post(this);
        }
    }

    public final void showMode(byte mode) {
        View view = getView();
        if (view != null) {
            // Mode 0 posts FaceProVisibilityTask case 2, and any other mode posts case 3.
            view.post(new FaceProVisibilityTask(this, mode == 0 ? 2 : 3));
        }
    }

    @Override
    public final void run() {
        SesameFaceProBinding bind = getBind();
        // The binding can be null when the posted task runs after the view is destroyed.
        if (bind != null) {
            RecyclerView.Adapter adapter = bind.recyclerView.getAdapter();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onFaceReceive(CHSesameConnector device, CHSesameTouchFace face) {
        addEntry(face);
    }

    @Override
    public void onFaceModeChanged(CHSesameConnector device, byte mode) {
        showMode(mode);
    }
}
