/*
 * Shows the view model's device list in a RecyclerView, choosing a layout and view holder by
 * device class. When a drag finishes, it hands the new order to DeviceKeyUploader. The list given
 * to the superclass is whatever devices.getValue() returns at construction.
 */
package app.device.list;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import androidx.recyclerview.widget.RecyclerView;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;

import android.view.View;

import co.elvotor.sesame.open.device.CHDevices;
import co.elvotor.sesame.open.device.CHHub3;
import co.elvotor.sesame.open.device.CHSesame2;
import co.elvotor.sesame.open.device.CHSesame5;
import co.elvotor.sesame.open.device.CHWifiModule2;

import java.util.LinkedHashMap;

import app.sesame.delegate.DeviceViewModel;

import listener.DeviceListener;

public final class DeviceListAdapter extends GenericAdapter {
    public static final LinkedHashMap sharedCache = new LinkedHashMap();
    public final DeviceViewModel viewModel;
    public final DeviceListener listener;

    public DeviceListAdapter(DeviceViewModel deviceViewModel, DeviceListener deviceListener) {
        super(deviceViewModel.devices.getValue());
        Intrinsics.checkNotNullParameter(deviceViewModel, "mDeviceViewModel");
        this.viewModel = deviceViewModel;
        this.listener = deviceListener;
    }

    @Override
    public final int viewTypeOf(Object obj) {
        CHDevices cHDevice = (CHDevices) obj;
        Intrinsics.checkNotNullParameter(cHDevice, "obj");
        // These values are also layout resource ids, since GenericAdapter.onCreateViewHolder
        // inflates the view type directly. The instanceof tests run in order, and a device that
        // matches none of them gets the last layout.
        return cHDevice instanceof CHHub3 ? 2131493007 : cHDevice instanceof CHWifiModule2 ? 2131493107 : (cHDevice instanceof CHSesame5 || (cHDevice instanceof CHSesame2)) ? 2131493100 : 2131493101;
    }

    @Override
    public final RecyclerView.ViewHolder createViewHolder(View view, int i) {
        // This must stay in step with viewTypeOf. Two layouts share DeviceViewHolder and differ
        // only by the final argument, and any other id gets DefaultViewHolder.
        return i == 2131493107 ? new DeviceViewHolder(this, view, 1) : i == 2131493100 ? new SesameViewHolder(this, view) : i == 2131493007 ? new DeviceViewHolder(this, view, 0) : new DefaultViewHolder(this, view);
    }

    @Override
    public final void onDragEnd() {
        // Each drag end starts a new coroutine in a fresh scope on the IO dispatcher, so the
        // preference writes and the upload stay off the main thread.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DeviceKeyUploader(this, null));
    }
}
