/*
 * The settings screen of the selected Hub3. onResume makes this fragment the hub's delegate, draws
 * the hub from its cached state, and requests the relayed locks and the firmware tag. The tag
 * answer comes back through invoke. Delegate callbacks post run, which redraws the hub fields, the
 * lock rows and the empty hint. onSSM2KeysChanged rebuilds the lockers list that the rows and the
 * add-locker navigation read. onClick routes each row to its screen or starts a firmware update.
 */
package co.elvotor.app.tabs.devices.hub3.setting;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Map;

import androidx.viewbinding.ViewBinding;
import app.colorpicker.DeviceMenuClickListener;
import app.colorpicker.SettingHost;
import app.device.info.DeviceInfoHelper;
import app.device.list.GenericAdapter;
import app.device.util.AppUtils;
import app.devices.callbacks.TextUpdateTask;
import app.devices.listeners.SesameResultMapper;
import app.hub3.Hub3Item;
import app.ui.UiTaskRunnable;
import co.elvotor.app.R;
import co.elvotor.app.tabs.devices.ssmtouchpro.setting.LockerKeyViewHolder;
import co.elvotor.server.CHResultState;
import co.elvotor.sesame.open.device.CHDeviceStatus;
import co.elvotor.sesame.open.device.CHDevices;
import co.elvotor.sesame.open.device.CHHub3;
import co.elvotor.sesame.open.device.CHHub3Delegate;
import co.elvotor.sesame.open.device.CHWifiModule2;
import co.elvotor.sesame.open.device.CHWifiModule2MechSettings;
import ui.binding.Hub3SettingBinding;

/**
 * Settings of a Hub3: status, its Wi-Fi network (opens the SSID scan), firmware version and
 * update, its IR remote, the locks it relays for (add one, or tap one to take it off), and the
 * rename and remove rows of SettingHost. As a callback it takes the hub's firmware version.
 */
public final class Hub3SettingFG extends SettingHost implements CHHub3Delegate, View.OnClickListener, Runnable, Function1 {
    /**
     * The ids of the locks the hub relays for. It is rebuilt only in onSSM2KeysChanged and is read
     * by the row adapter and by the add-locker click.
     */
    public final ArrayList<Hub3Item> lockers = new ArrayList<>();
    /**
     * Set from the answer to getVersionTag in invoke.
     */
    public String currentVersion = "";
    public String latestVersion = "";

    @Override
    public final ViewBinding getViewBinder() {
        return Hub3SettingBinding.inflate(getLayoutInflater());
    }

    @Override
    public final Hub3SettingBinding getBind() {
        // Narrows the inherited binding to this screen's type.
        return (Hub3SettingBinding) super.getBind();
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        Hub3SettingBinding bind = getBind();
        bind.recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
        // Every lock row uses locker_item_simple and a LockerKeyViewHolder bound to this fragment.
        bind.recyclerView.setAdapter(new GenericAdapter(this.lockers) {
            @Override
            public int viewTypeOf(Object item) {
                return R.layout.locker_item_simple;
            }

            @Override
            public RecyclerView.ViewHolder createViewHolder(View row, int viewType) {
                return new LockerKeyViewHolder(row, Hub3SettingFG.this);
            }
        });
        bind.ssidRow.setOnClickListener(this);
        bind.updateRow.setOnClickListener(this);
        bind.irRow.setOnClickListener(this);
        bind.addLockerRow.setOnClickListener(this);
        CHHub3 hub = (CHHub3) getDeviceViewModel().selectedDevice.getValue();
        view.findViewById(R.id.renameRow).setOnClickListener(new DeviceMenuClickListener(this, hub, 1));
        view.findViewById(R.id.deleteRow).setOnClickListener(new DeviceMenuClickListener(this, hub, 0));
    }

    @Override
    public final void onResume() {
        super.onResume();
        CHHub3 hub = (CHHub3) getDeviceViewModel().selectedDevice.getValue();
        hub.setDelegate(this);
        // Draws the cached hub state at once, before the two requests below answer.
        postToView(this);
        hub.getSesames(new SesameResultMapper(21));
        // Passes this fragment as the callback, so the answer arrives in invoke.
        hub.getVersionTag(this);
    }

    public final void showHub(CHHub3 hub) {
        Hub3SettingBinding bind = getBind();
        // Returns if the binding is gone, for example when the view has already been destroyed.
        if (bind == null) {
            return;
        }
        bind.nameText.setText(DeviceInfoHelper.getName(hub));
        // Shows the raw String.valueOf form of the status, not the MainRoomFG.statusText label.
        bind.statusText.setText(String.valueOf(hub.getDeviceStatus()));
        CHWifiModule2MechSettings settings = hub.getMechSetting();
        // When there are no mech settings, null is passed and the SSID text shows blank.
        bind.ssidText.setText(settings != null ? settings.getWifiSSID() : null);
    }

    /**
     * The hub's firmware version: shown with UiTaskRunnable's Hub3 case.
     */
    @Override
    public final Object invoke(Object obj) {
        // The result's e field carries either an h_2 value, which is skipped, or a CHResultState
        // whose data becomes the version.
        Object value = ((y5.i_2) obj).e;
        if (!(value instanceof y5.h_2)) {
            this.currentVersion = String.valueOf(((CHResultState) value).getData());
            View view = getView();
            if (view != null) {
                view.post(new UiTaskRunnable(28, this));
            }
        }
        // Returning Unit satisfies the Kotlin Function1 contract.
        return Unit.INSTANCE;
    }

    /**
     * Redraws the hub's state and the lock rows; the hint shows while there are none. Once the hub
     * is removed, nothing is selected and nothing is redrawn.
     */
    @Override
    public final void run() {
        Hub3SettingBinding bind = getBind();
        CHHub3 hub = (CHHub3) getDeviceViewModel().selectedDevice.getValue();
        if (bind == null || hub == null) {
            return;
        }
        showHub(hub);
        RecyclerView.Adapter adapter = bind.recyclerView.getAdapter();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        // The hint's visibility is read from lockers at run time, so it matches the rows just
        // redrawn.
        bind.emptyView.setVisibility(this.lockers.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public final void onClick(View view) {
        int id = view.getId();
        if (id == R.id.ssidRow) {
            AppUtils.navigate(this, R.id.to_hub3ScanSSID);
        } else if (id == R.id.irRow) {
            AppUtils.navigate(this, R.id.to_hub3IRControl);
        } else if (id == R.id.addLockerRow) {
            // The ids of the locks already relayed are passed to the select screen under "data".
            ArrayList<String> ids = new ArrayList<>();
            for (Hub3Item item : this.lockers) {
                ids.add(item.id);
            }
            Bundle arguments = new Bundle();
            arguments.putStringArrayList("data", ids);
            AppUtils.safeNavigateWithArgs(this, R.id.to_hub3SelectLocker, arguments);
        } else if (id == R.id.updateRow) {
            ((CHHub3) getDeviceViewModel().selectedDevice.getValue()).updateFirmware(new SesameResultMapper(20));
        }
    }

    /**
     * Updates are dropped while the fragment has no view.
     */
    public final void postToView(Runnable runnable) {
        View view = getView();
        if (view != null) {
            view.post(runnable);
        }
    }

    @Override
    public final void onBleDeviceStatusChanged(CHDevices device, CHDeviceStatus status, CHDeviceStatus shadowStatus) {
        postToView(this);
    }

    @Override
    public final void onAPSettingChanged(CHWifiModule2 device, CHWifiModule2MechSettings settings) {
        postToView(this);
    }

    @Override
    public final void onOTAProgress(CHWifiModule2 device, byte percent) {
        // Percent reports are shown through TextUpdateTask kind 1 rather than through a full
        // redraw.
        postToView(new TextUpdateTask(this, percent, 1));
    }

    /**
     * The locks the hub relays for changed.
     */
    @Override
    public final void onSSM2KeysChanged(CHWifiModule2 device, Map ssm2Keys) {
        // Only the map's keys are used and its values are ignored. Row order follows the map's key
        // iteration order.
        this.lockers.clear();
        for (Object key : ssm2Keys.keySet()) {
            this.lockers.add(new Hub3Item((String) key));
        }
        postToView(this);
    }
}
