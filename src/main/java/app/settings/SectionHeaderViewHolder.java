/*
 * Binds a member-list row: every row gets its title text, and rows that are also a UserItem get a
 * click that opens a light iOS-style sheet with one delete action. Choosing that action calls
 * CHLoginAPIManager.removeFriendDevice to unlink that user's sub from this device's id. The result
 * goes to an ActionHandler that holds the host, kind 27 and the user.
 */
package app.settings;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import androidx.recyclerview.widget.RecyclerView;
import app.ble.ActionHandler;
import app.colorpicker.SettingHost;
import app.colorpicker.UserItem;
import app.device.list.ItemBinder;
import app.dialog.sheet.ActionSheet;
import app.dialog.style.ActionStyle;
import app.dialogitems.ActionItem;
import app.dialogoptions.DialogStyle;
import app.dialogoptions.DialogTheme;
import co.elvotor.app.R;
import co.elvotor.server.CHDeviceIDFriendID;
import co.elvotor.server.CHLoginAPIManager;
import co.elvotor.sesame.open.device.CHDevices;

/**
 * Holder of a secondary row of a device's member list: the row's title, indented. A tap on a user
 * holding a guest key offers to take the key back (ActionHandler kind 27 drops the row).
 */
public final class SectionHeaderViewHolder extends RecyclerView.ViewHolder implements ItemBinder {
    public final SettingHost host;
    public final CHDevices device;
    public final TextView title;

    public SectionHeaderViewHolder(View view, SettingHost host, CHDevices device) {
        super(view);
        this.host = host;
        this.device = device;
        this.title = (TextView) view.findViewById(R.id.item_title);
    }

    @Override
    public final void bind(int position, Object item) {
        SectionHeader header = (SectionHeader) item;
        // A null item passes the cast but fails here with a NullPointerException naming item.
        Intrinsics.checkNotNullParameter(header, "item");
        this.title.setText(header.getTitle());
        if (item instanceof UserItem) {
            UserItem user = (UserItem) item;
            this.itemView.setOnClickListener(v -> {
                ActionSheet sheet = new ActionSheet(header.getTitle(), "", DialogStyle.IOS, DialogTheme.LIGHT);
                sheet.getActions().add(new ActionItem(this.host.getString(R.string.delete), ActionStyle.NEGATIVE, action -> {
                    CHLoginAPIManager.removeFriendDevice(new CHDeviceIDFriendID(String.valueOf(this.device.getDeviceId()), user.user.getSub()), new ActionHandler(this.host, 27, user));
                    // The sheet action is a Kotlin function, so it must return Unit.
                    return Unit.INSTANCE;
                }));
                // The host's activity must be an AppCompatActivity, or this cast throws.
                sheet.show((AppCompatActivity) this.host.requireActivity());
            });
        }
    }
}
