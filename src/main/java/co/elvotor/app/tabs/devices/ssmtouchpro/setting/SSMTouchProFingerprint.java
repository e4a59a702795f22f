/*
 * onResume makes the screen the keypad's delegate and asks for the fingerprint mode and the list.
 * The keypad then calls back start, one receive per fingerprint and end, and later change, delete
 * and mode events. Every list callback edits fingerprints, which the adapter shows, and then posts
 * this Runnable, whose run redraws the whole adapter on the UI thread. Names reach the server
 * through syncEntryName, which rebuilds the full name list from the entries held here.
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
import app.devices.listeners.FingerprintItem;
import app.devices.listeners.FingerprintModeClickListener;
import app.devices.listeners.FingerprintResultHandler;
import app.devices.listeners.FingerprintVisibilityTask;
import app.devices.listeners.SesameResultMapper;
import co.elvotor.sesame.open.device.CHSesameConnector;
import co.elvotor.sesame.open.device.CHSesameTouchPro;
import co.elvotor.sesame.open.device.CHSesameTouchProDelegate;
import co.elvotor.sesame.server.dto.ChSubCfp;
import ui.binding.FingerprintBinding;

/**
 * The fingerprints a Touch Pro keypad opens its locks with, as the keypad lists them, and the
 * fingerprint registration mode. Fingerprint rows offer rename and delete.
 */
public final class SSMTouchProFingerprint extends BaseDeviceFragment<FingerprintBinding> implements CHSesameTouchProDelegate, Runnable {
    /**
     * The ClickScriptEditor adapter reads its rows from this same list, so every change is
     * followed by onFingerprintsChanged.
     */
    public final ArrayList<FingerprintItem> fingerprints = new ArrayList<>();

    @Override
    public final ViewBinding getViewBinder() {
        return FingerprintBinding.inflate(getLayoutInflater());
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        FingerprintBinding bind = getBind();
        bind.recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
        bind.recyclerView.setAdapter(new ClickScriptEditor(this, this.fingerprints, 2));
        // Mode 1 adds fingerprints (the inactive panel shows), mode 2 uses them (the active panel).
        bind.modeOnButton.setOnClickListener(new FingerprintModeClickListener(this, view, 1));
        bind.modeOffButton.setOnClickListener(new FingerprintModeClickListener(this, view, 0));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The cast requires the selected device to be a Touch Pro. Any other type throws
        // ClassCastException here.
        CHSesameTouchPro device = (CHSesameTouchPro) getDeviceViewModel().selectedDevice.getValue();
        // The delegate is set again on every resume, because the other keypad screens set
        // themselves as delegate too.
        device.setDelegate(this);
        device.fingerPrintModeGet(new FingerprintResultHandler(this, getView(), 0));
        device.fingerPrints(new SesameResultMapper(21));
    }

    /**
     * The list changed: its rows are redrawn (on the UI thread).
     */
    public final void onFingerprintsChanged() {
        View view = getView();
        if (view != null) {
            // With no view, nothing is redrawn, though the list still holds the change.
            view.post(this);
        }
    }

    @Override
    public final void run() {
        FingerprintBinding bind = getBind();
        // The binding can be null by the time the posted task runs, if the view was destroyed in
        // between.
        if (bind != null) {
            RecyclerView.Adapter adapter = bind.recyclerView.getAdapter();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Keeps the names of the keypad's fingerprints on the server (type "f"): the server keeps the list
     * last sent, so the whole list goes, with the given entry's new name; an empty name leaves the
     * entry out. With refresh the list is redrawn too.
     */
    public final void syncEntryName(String id, String name, String type, boolean refresh) {
        ArrayList<ChSubCfp> list = new ArrayList<>();
        // Example: with a:"x" and b:"y", syncEntryName("b", "z", "f", true) sends a:"x", b:"z",
        // and with name "" it sends only a:"x". The entry named in the call always goes last, and
        // a null name fails at isEmpty.
        for (FingerprintItem fingerprint : this.fingerprints) {
            if (!fingerprint.id.equals(id)) {
                list.add(new ChSubCfp(fingerprint.id, fingerprint.name));
            }
        }
        if (!name.isEmpty()) {
            list.add(new ChSubCfp(id, name));
        }
        SesameTouchProSettingFG.uploadSubCfps((CHSesameTouchPro) getDeviceViewModel().selectedDevice.getValue(), type, list);
        if (refresh) {
            onFingerprintsChanged();
        }
    }

    public final void removeFingerprint(String id) {
        // Every entry with the id is removed, not only the first, so duplicates cannot survive.
        Iterator<FingerprintItem> iterator = this.fingerprints.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().id.equals(id)) {
                iterator.remove();
            }
        }
    }

    @Override
    public final void onFingerPrintReceiveStart(CHSesameConnector device) {
        // Cleared at the start of each listing, so fingerprints deleted on the keypad since the
        // last listing drop out.
        this.fingerprints.clear();
        onFingerprintsChanged();
    }

    @Override
    public final void onFingerPrintReceive(CHSesameConnector device, String id, String name, byte type) {
        // Remove, then append: a repeated id replaces its old entry and moves to the end instead
        // of being listed twice.
        removeFingerprint(id);
        this.fingerprints.add(new FingerprintItem(id, name));
        onFingerprintsChanged();
    }

    @Override
    public final void onFingerPrintReceiveEnd(CHSesameConnector device) {
        onFingerprintsChanged();
    }

    /**
     * A fingerprint was added or renamed on the keypad: it goes (back) to the top of the list and
     * its name to the server.
     */
    @Override
    public final void onFingerPrintChanged(CHSesameConnector device, String id, String name, byte type) {
        removeFingerprint(id);
        // The list now holds the new entry, which syncEntryName skips by id and then adds back
        // with the given name.
        this.fingerprints.add(0, new FingerprintItem(id, name));
        syncEntryName(id, name, "f", true);
    }

    @Override
    public final void onFingerDelete(CHSesameConnector device, String id) {
        removeFingerprint(id);
        onFingerprintsChanged();
    }

    @Override
    public final void onFingerModeChange(CHSesameConnector device, byte mode) {
        View view = getView();
        if (view != null) {
            // Mode 2 posts FingerprintVisibilityTask case 4, and every other mode posts case 5.
            view.post(new FingerprintVisibilityTask(this, mode == 2 ? 4 : 5));
        }
    }
}
