/*
 * Shows a Hub3's learned IR codes and switches the hub between control mode and learn mode.
 * onResume makes this fragment the hub's delegate, then asks for the IR mode and the code list.
 * The hub's callbacks edit irCodes and post run to the view, and run refreshes the adapter.
 * View.post runs that refresh on the UI thread, whatever thread a callback arrived on. Buttons
 * either change the hub's IR mode or open the remote screens.
 */
package co.elvotor.app.tabs.devices.hub3.setting;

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
import app.device.util.AppUtils;
import app.devices.listeners.SesameResultMapper;
import app.ir.IrResultCallback;
import binding.Hub3IrBinding;
import co.elvotor.app.R;
import co.elvotor.sesame.open.device.CHHub3;
import co.elvotor.sesame.open.device.CHHub3Delegate;
import hub3.IrCode;

/**
 * A Hub3's IR remote: in control mode the codes the hub has learned (a row offers rename), in
 * learn mode a prompt to press the remote's buttons at the hub. The panels follow the hub's IR
 * mode (DispatchRunnable's IR mode case).
 */
public final class Hub3IRControlFG extends BaseDeviceFragment<Hub3IrBinding> implements CHHub3Delegate, View.OnClickListener, Runnable {
    /**
     * Handed to the adapter in onViewCreated. Edits made here reach the screen only after run
     * calls notifyDataSetChanged.
     */
    public final ArrayList<IrCode> irCodes = new ArrayList<>();

    @Override
    public final ViewBinding getViewBinder() {
        return Hub3IrBinding.inflate(getLayoutInflater());
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        Hub3IrBinding bind = getBind();
        bind.recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
        bind.recyclerView.setAdapter(new ClickScriptEditor(this, this.irCodes, 8));
        bind.learnButton.setOnClickListener(this);
        bind.learnDoneButton.setOnClickListener(this);
        // The remotes button is looked up by id rather than through the binding.
        view.findViewById(R.id.remotesButton).setOnClickListener(this);
    }

    @Override
    public final void onResume() {
        super.onResume();
        CHHub3 hub = (CHHub3) getDeviceViewModel().selectedDevice.getValue();
        // The delegate is set before the two requests, so the callbacks those requests trigger are
        // delivered to this fragment.
        hub.setDelegate(this);
        hub.irModeGet(new IrResultCallback(this, 13));
        hub.getIRCodes(new SesameResultMapper(21));
    }

    /**
     * Learn starts the hub's learn mode (1), done goes back to control mode (0); remotes opens the
     * IR remote screens for this hub.
     */
    @Override
    public final void onClick(View view) {
        if (view.getId() == R.id.remotesButton) {
            AppUtils.navigate(this, R.id.action_to_irMainFG);
            return;
        }
        // Every click other than remotesButton lands here. learnButton gives 1, and any other view
        // (the done button) gives 0.
        byte mode = (byte) (view == getBind().learnButton ? 1 : 0);
        ((CHHub3) getDeviceViewModel().selectedDevice.getValue()).irModeSet(mode, new IrResultCallback(this, 14));
    }

    @Override
    public final void run() {
        // Both null checks let a run that was posted late return without effect.
        Hub3IrBinding bind = getBind();
        if (bind != null) {
            RecyclerView.Adapter adapter = bind.recyclerView.getAdapter();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    public final void postToView(Runnable runnable) {
        // getView is null before the view is created or after it is destroyed, and in that case
        // the refresh is simply dropped.
        View view = getView();
        if (view != null) {
            view.post(runnable);
        }
    }

    public final void putCode(String id, String name) {
        // Every entry with this id is removed before the new one is added, so an id appears once
        // and a renamed code moves to the end. For example, [a, b] with a renamed to x becomes [b,
        // a(x)].
        Iterator<IrCode> iterator = this.irCodes.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().id.equals(id)) {
                iterator.remove();
            }
        }
        this.irCodes.add(new IrCode(id, name));
        postToView(this);
    }

    @Override
    public final void onIRCodeReceiveStart(CHHub3 device) {
        // The list is emptied when a new listing starts, so the codes that follow replace the old
        // list instead of adding to it.
        this.irCodes.clear();
        postToView(this);
    }

    @Override
    public final void onIRCodeReceive(CHHub3 device, String id, String value) {
        putCode(id, value);
    }

    @Override
    public final void onIRCodeReceiveEnd(CHHub3 device) {
        postToView(this);
    }

    /**
     * A code was learned or renamed on the hub.
     */
    @Override
    public final void onIRCodeChanged(CHHub3 device, String id, String value) {
        putCode(id, value);
    }

    @Override
    public final void onIRModeReceive(CHHub3 device, int mode) {
        // The mode argument is ignored. The mode is requested again, and the panels are set from
        // that answer through IrResultCallback 13.
        device.irModeGet(new IrResultCallback(this, 13));
    }
}
