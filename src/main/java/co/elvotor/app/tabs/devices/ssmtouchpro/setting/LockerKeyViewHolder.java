/*
 * One row holder serves two settings screens. The constructor that is called fixes kind, and bind
 * uses kind to cast the item, to look up the lock's name through the fragment and to choose the
 * click mode.
 */
package co.elvotor.app.tabs.devices.ssmtouchpro.setting;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import app.clickscript.DeviceSettingClickListener;
import app.colorpicker.BaseDeviceFragment;
import app.device.list.ItemBinder;
import app.devices.listeners.CardItem;
import app.hub3.Hub3Item;
import co.elvotor.app.R;
import co.elvotor.app.tabs.devices.hub3.setting.Hub3SettingFG;

/**
 * A lock row of the Touch Pro (kind 0) or Hub3 (kind 1) settings screen: the lock's name, or its
 * id while the lock is not one of the user's devices; a click offers to take the lock off.
 */
public final class LockerKeyViewHolder extends RecyclerView.ViewHolder implements ItemBinder {
    public final BaseDeviceFragment fragment;
    public final int kind;
    public final TextView title;

    /**
     * With kind 0, bind casts items to CardItem, and with kind 1 to Hub3Item. An item of the other
     * type fails with ClassCastException.
     */
    public LockerKeyViewHolder(View view, SesameTouchProSettingFG fragment) {
        super(view);
        this.fragment = fragment;
        this.kind = 0;
        this.title = (TextView) view.findViewById(R.id.item_title);
    }

    public LockerKeyViewHolder(View view, Hub3SettingFG fragment) {
        super(view);
        this.fragment = fragment;
        this.kind = 1;
        this.title = (TextView) view.findViewById(R.id.item_title);
    }

    @Override
    public final void bind(int position, Object item) {
        // A null item throws here, naming the parameter key, before any cast is made.
        Intrinsics.checkNotNullParameter(item, "key");
        String id = this.kind == 0 ? ((CardItem) item).id : ((Hub3Item) item).id;
        String name = this.fragment.getDeviceNameById(id);
        // When getDeviceNameById gives null, the raw id is shown.
        this.title.setText(name != null ? name : id);
        // DeviceSettingClickListener mode 1 takes a lock off a Touch Pro, mode 10 off a Hub3.
        this.itemView.setOnClickListener(new DeviceSettingClickListener(this.fragment, this.title, item, this.kind == 0 ? 1 : 10));
    }
}
