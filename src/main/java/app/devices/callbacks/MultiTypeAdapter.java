/*
 * Serves five different list screens from one adapter class, picked by the integer kind given to
 * the constructor. viewTypeOf maps each item to a layout resource, and createViewHolder builds the
 * matching holder, handing it the two untyped constructor arguments cast to the types that kind
 * expects. Both methods switch on the same kind, so kind, the item class in the list and the real
 * types of arg1 and arg2 must agree. Any kind other than 0 to 3 falls into the default branch of
 * both methods.
 */
package app.devices.callbacks;

import co.elvotor.app.R;

import app.device.list.GenericAdapter;
import app.devices.listeners.CardViewHolder;
import app.clickscript.SettingViewHolder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import co.elvotor.app.tabs.devices.hub3.setting.Hub3MatterDeviceTypeSelectListFG;
import co.elvotor.app.tabs.devices.hub3.setting.Hub3ScanSSIDListFG;
import co.elvotor.app.tabs.devices.hub3.setting.Hub3SelectLockerListFG;
import co.elvotor.app.tabs.devices.wm2.setting.WM2SelectLockerListFG;
import co.elvotor.app.tabs.friend.FriendDetailFG;
import co.elvotor.server.CHUserKey;
import co.elvotor.sesame.open.device.CHDevices;

import java.util.ArrayList;

import hub3.WifiNetwork;
import app.hub3.Hub3MatterType;
import app.hub3.Hub3WifiViewHolder;

import kotlin.jvm.internal.Intrinsics;

public final class MultiTypeAdapter extends GenericAdapter {
    /**
     * Fixed per instance; each value fixes which item class the list holds and which types arg1
     * and arg2 must have.
     */
    public final int kind;
    /**
     * Untyped so one class can carry different fragments and views; they are only cast, never
     * checked, so a mismatch shows up as a ClassCastException when a holder is created.
     */
    public final Object arg1;
    public final Object arg2;

    public MultiTypeAdapter(Object obj, Object obj2, ArrayList list, int kind) {
        super(list);
        this.kind = kind;
        this.arg1 = obj;
        this.arg2 = obj2;
    }

    @Override
    public final int viewTypeOf(Object obj) {
        // The cast runs before the null check, so an item of the wrong class throws
        // ClassCastException rather than a null-parameter error; kinds 0 and 3 share the wifi row
        // layout.
        switch (this.kind) {
            case 0: {
                Intrinsics.checkNotNullParameter((CHDevices) obj, "obj");
                return R.layout.locker_item_wifi;
            }
            case 1: {
                Intrinsics.checkNotNullParameter((CHUserKey) obj, "obj");
                return R.layout.friend_item;
            }
            case 2: {
                Intrinsics.checkNotNullParameter((Hub3MatterType) obj, "obj");
                return R.layout.hub3_matter_item;
            }
            case 3: {
                Intrinsics.checkNotNullParameter((WifiNetwork) obj, "obj");
                return R.layout.locker_item_wifi;
            }
            default: {
                Intrinsics.checkNotNullParameter((CHDevices) obj, "obj");
                return R.layout.locker_item_simple;
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder createViewHolder(View view, int viewType) {
        // viewType is not consulted because each kind returns a single layout from viewTypeOf; the
        // trailing integer given to SettingViewHolder and CardViewHolder selects that holder's own
        // behaviour.
        switch (this.kind) {
            case 0: {
                return new SettingViewHolder(view, (WM2SelectLockerListFG) this.arg1, (RecyclerView) this.arg2, 6);
            }
            case 1: {
                return new CardViewHolder(view, (FriendDetailFG) this.arg1, (RecyclerView) this.arg2, 1);
            }
            case 2: {
                return new SettingViewHolder(view, (CHDevices) this.arg1, (Hub3MatterDeviceTypeSelectListFG) this.arg2, 11);
            }
            case 3: {
                return new Hub3WifiViewHolder(view, (Hub3ScanSSIDListFG) this.arg1, (RecyclerView) this.arg2);
            }
            // Reached by every kind outside 0 to 3, the same kinds that get locker_item_simple in
            // viewTypeOf.
            default: {
                return new SettingViewHolder(view, (Hub3SelectLockerListFG) this.arg1, (RecyclerView) this.arg2, 12);
            }
        }
    }
}
