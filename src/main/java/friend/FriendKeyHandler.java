package friend;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import co.elvotor.app.tabs.friend.FriendDetailFG;
import co.elvotor.server.CHDeviceIDFriendID;
import co.elvotor.server.CHLoginAPIManager;
import co.elvotor.server.CHUser;
import co.elvotor.server.CHUserKey;

/**
 * The "delete key" action of a friend's key row: given the picked action, it takes the friend's key
 * for the device back on the server; given the server's answer, it drops the row from the
 * friend's device list once the key is gone.
 */
public final class FriendKeyHandler implements L5.l_2, Runnable {
    public final FriendDetailFG fragment;
    public final CHUserKey key;
    public final View rowView;
    public final RecyclerView recyclerView;

    public FriendKeyHandler(FriendDetailFG fragment, CHUserKey key, View rowView, RecyclerView recyclerView) {
        this.fragment = fragment;
        this.key = key;
        this.rowView = rowView;
        this.recyclerView = recyclerView;
    }

    @Override
    public final Object e(Object obj) {
        if (obj instanceof y5.i_2) {
            if (!(((y5.i_2) obj).e instanceof y5.h_2)) {
                this.recyclerView.post(this);
            }
            return y5.n_2.a;
        }
        CHUser friend = (CHUser) this.fragment.getViewModel().selectedFriend.d();
        M5.j.b(friend);
        CHLoginAPIManager.removeFriendDevice(new CHDeviceIDFriendID(this.key.getDeviceUUID(), friend.getSub()), this);
        return y5.n_2.a;
    }

    @Override
    public final void run() {
        this.fragment.deviceList.remove(this.key);
        RecyclerView.Adapter adapter = this.recyclerView.getAdapter();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
