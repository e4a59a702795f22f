/*
 * One GenericAdapter serves many setting lists: mode picks the row layout in viewTypeOf and the
 * view holder in createViewHolder, and the drag and swipe overrides keep the list and its row
 * bindings in step. The same list object is given to the superclass and kept as c, so removing
 * from c here changes the rows the superclass reads.
 */
package app.ble;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;

import java.util.List;

import app.clickscript.SettingViewHolder;
import app.device.list.GenericAdapter;
import app.devices.listeners.CardViewHolder;
import co.elvotor.app.R;
import co.elvotor.app.tabs.devices.ssm2.member.AddMemberFG;
import co.elvotor.app.tabs.devices.ssmbike.setting.SesameClickScriptFG;
import co.elvotor.app.tabs.devices.ssmtouchpro.setting.SesameKeyboardCards;
import co.elvotor.app.tabs.devices.wm2.setting.WM2SettingFG;
import co.elvotor.app.tabs.friend.FriendListFG;
import co.elvotor.app.tabs.friend.FriendSelectLockerListFG;

/**
 * The list adapter of the setting screens; mode picks the rows: 0 click-script steps, 1 faces and
 * palms, 2 fingerprints, 3 locks for a TouchPro, 4 FacePro faces, 5 passcodes, 6 keyboard cards,
 * 7 keys paired to a WM2, 8 Hub3 IR codes, 9 members to add, 10 friends, 11 devices to give a
 * friend. host is the screen, and c the rows it shows.
 */
public final class ClickScriptEditor extends GenericAdapter {
    public final Object host;
    public final List c;
    public final int mode;

    public ClickScriptEditor(Object host, List list, int mode) {
        super(list);
        this.host = host;
        this.c = list;
        this.mode = mode;
    }

    /**
     * Returns a layout id per mode: 3 and 11 give locker_item_wifi, 7, 9 and 10 give friend_item,
     * all others setting_item_row; the item itself is not looked at.
     */
    @Override
    public int viewTypeOf(Object item) {
        switch (this.mode) {
            case 3:
            case 11:
                return R.layout.locker_item_wifi;
            case 7:
            case 9:
            case 10:
                return R.layout.friend_item;
            default:
                return R.layout.setting_item_row;
        }
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view, int viewType) {
        // Modes 1 to 5 fall to the default holder with the mode as its kind, while mode 8 passes
        // kind 10 instead; only mode 0 hands this adapter to its holder.
        switch (this.mode) {
            case 0:
                return new SettingViewHolder(view, this.host, this, 0);
            case 6:
                return new CardViewHolder(view, (SesameKeyboardCards) this.host, this, 0);
            case 7:
                return new SettingViewHolder(view, (WM2SettingFG) this.host);
            case 8:
                return new SettingViewHolder(view, view, this.host, 10);
            case 9:
                return new SettingViewHolder(view, (AddMemberFG) this.host);
            case 10:
                return new SettingViewHolder(view, (FriendListFG) this.host);
            case 11:
                return new CardViewHolder(view, (FriendSelectLockerListFG) this.host);
            default:
                return new SettingViewHolder(view, view, this.host, this.mode);
        }
    }

    /**
     * A click-script step dragged over another swaps with it; both rows are bound again, so their
     * delete buttons hold the positions they now show.
     */
    @Override
    public void moveItem(int from, int to) {
        super.moveItem(from, to);
        // Both positions are checked against the list after the move; a payload of TRUE asks for a
        // partial rebind instead of a full redraw.
        if (from >= 0 && to >= 0 && from < this.c.size() && to < this.c.size()) {
            notifyItemChanged(from, Boolean.TRUE);
            notifyItemChanged(to, Boolean.TRUE);
        }
    }

    /**
     * A click-script step swiped away is deleted; the rows below are bound again at their new
     * positions.
     */
    @Override
    public void onItemSwiped(int position) {
        // Out-of-range positions are ignored, so a stale swipe cannot remove a wrong row or throw.
        if (position >= 0 && position < this.c.size()) {
            this.c.remove(position);
            notifyItemRemoved(position);
            // Example: five steps, swipe at 1; the list drops to four and positions 1 to 3 (count
            // 3) are rebound.
            notifyItemRangeChanged(position, this.c.size() - position);
            ((SesameClickScriptFG) this.host).onItemCountChanged(this.c.size());
        }
    }
}
