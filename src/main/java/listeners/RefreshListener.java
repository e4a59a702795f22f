/*
 * Pull-to-refresh handler whose kind picks the screen. Kind 7 asks the server for the devices
 * shared with the selected friend and hands the reply to a DetailCallback. Every other kind
 * reloads the friend list through the list screen's view model.
 */
package listeners;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import co.elvotor.app.tabs.friend.FriendDetailFG;
import co.elvotor.app.tabs.friend.FriendListFG;
import co.elvotor.server.CHLoginAPIManager;
import co.elvotor.server.CHUser;
import handlers.DetailCallback;

/**
 * Pull to refresh: kind 7 reads again the devices shared with the friend shown, kind 8 the friend
 * list.
 */
public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final int kind;
    public final Fragment fragment;

    public RefreshListener(int kind, Fragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        switch (this.kind) {
            case 7: {
                FriendDetailFG detail = (FriendDetailFG) this.fragment;
                // A friend must be selected; a null value makes getSub throw NullPointerException.
                CHUser friend = detail.getViewModel().selectedFriend.getValue();
                CHLoginAPIManager.devicesWithFriend(friend.getSub(), new DetailCallback(detail, 1));
                break;
            }
            // Every kind except 7 lands here and needs a FriendListFG host.
            default:
                ((FriendListFG) this.fragment).getViewModel().loadFriends();
        }
    }
}
