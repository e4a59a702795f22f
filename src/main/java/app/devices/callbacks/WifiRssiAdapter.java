/*
 * Adapter with two modes fixed by which constructor is used: kind 0 lists WifiRssi rows for a WM2
 * module, kind 1 shows a mixed settings list of section titles, devices, dividers and users.
 * viewTypeOf maps each item to a layout, and createViewHolder turns that layout back into a
 * holder. The holder receives the host, device and RecyclerView stored at construction.
 */
package app.devices.callbacks;

import co.elvotor.app.R;

import app.device.list.DeviceViewHolder;
import app.device.list.GenericAdapter;
import app.devices.listeners.CardViewHolder;
import app.clickscript.SettingViewHolder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import co.elvotor.app.tabs.devices.wm2.setting.WM2ScanSSIDListFG;
import co.elvotor.server.CHUser;
import co.elvotor.sesame.open.device.CHDevices;
import co.elvotor.sesame.open.device.CHWifiModule2;

import java.util.ArrayList;

import app.settings.DeviceHost;
import app.settings.DeviceItem;
import app.settings.SectionHeader;
import app.settings.SectionHeaderViewHolder;
import app.colorpicker.SettingHost;

import kotlin.jvm.internal.Intrinsics;

public final class WifiRssiAdapter extends GenericAdapter {
    /**
     * Set only by the constructors: 1 for the SettingHost one, 0 for the WM2ScanSSIDListFG one.
     */
    public final int kind;
    /**
     * Declared as DeviceHost but cast to WM2ScanSSIDListFG or SettingHost depending on kind, so
     * both constructor argument types must be assignable to DeviceHost.
     */
    public final DeviceHost arg1;
    public final CHDevices arg2;
    public final RecyclerView recyclerView;

    public WifiRssiAdapter(SettingHost settingHost, RecyclerView recyclerView, CHDevices device, ArrayList list) {
        super(list);
        this.kind = 1;
        this.arg1 = settingHost;
        this.recyclerView = recyclerView;
        this.arg2 = device;
    }

    public WifiRssiAdapter(WM2ScanSSIDListFG wM2ScanSSIDListFG, CHWifiModule2 cHWifiModule2, RecyclerView recyclerView, ArrayList data) {
        super(data);
        this.kind = 0;
        this.arg1 = wM2ScanSSIDListFG;
        this.arg2 = cHWifiModule2;
        this.recyclerView = recyclerView;
    }

    @Override
    public final int viewTypeOf(Object obj) {
        switch (this.kind) {
            case 0: {
                // In this mode every item gets the wifi row layout, and WifiRssiViewHolder later
                // casts each item to WifiRssi.
                Intrinsics.checkNotNullParameter(obj, "obj");
                return R.layout.locker_item_wifi;
            }
            default: {
                Intrinsics.checkNotNullParameter(obj, "obj");
                // A String becomes a section title, a DeviceItem a device row, a SectionHeader a
                // divider; a CHUser and any unmatched class both get the user layout.
                if (obj instanceof String) {
                    return R.layout.locker_item_section;
                }
                if (obj instanceof DeviceItem) {
                    return R.layout.locker_item_device;
                }
                if (obj instanceof SectionHeader) {
                    return R.layout.locker_item_divider;
                }
                if (obj instanceof CHUser) {
                    return R.layout.locker_item_user;
                }
                return R.layout.locker_item_user;
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder createViewHolder(View view, int viewType) {
        switch (this.kind) {
            case 0: {
                return new WifiRssiViewHolder(view, (WM2ScanSSIDListFG) this.arg1, (CHWifiModule2) this.arg2, this.recyclerView);
            }
            default: {
                // Device rows, dividers and user rows each get their own holder; the remaining
                // layout, locker_item_section for String titles, falls through to a
                // SettingViewHolder that receives no device.
                return viewType == R.layout.locker_item_device
                        ? new DeviceViewHolder(view, (SettingHost) this.arg1, this.recyclerView, this.arg2)
                        : (viewType == R.layout.locker_item_divider
                                ? new SectionHeaderViewHolder(view, (SettingHost) this.arg1, this.arg2)
                                : (viewType == R.layout.locker_item_user
                                        ? new CardViewHolder(view, (SettingHost) this.arg1, this.arg2, 3)
                                        : new SettingViewHolder(view, (SettingHost) this.arg1, 9)));
            }
        }
    }
}
