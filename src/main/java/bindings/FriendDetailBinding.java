/*
 * Holds the views of the friend detail screen, handed in already found through the constructor. It
 * does no lookups of its own, so every field is exactly what the caller passed.
 */
package bindings;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Views of the friend detail screen (layout activity_friend_detail); contentView is its root.
 */
public final class FriendDetailBinding implements ViewBinding {
    public final SwipeRefreshLayout contentView;
    public final RelativeLayout btnDeleteFriend;
    public final TextView emtyState;
    public final RecyclerView friendDeviceList;
    public final RelativeLayout layoutRegisterMsg;
    public final RelativeLayout rlPermision;
    /**
     * contentView and swipeRefresh have the same type; only the constructor's argument order tells
     * them apart, and getRoot returns contentView.
     */
    public final SwipeRefreshLayout swipeRefresh;
    public final TextView tvPermision;

    public FriendDetailBinding(SwipeRefreshLayout contentView, RelativeLayout btnDeleteFriend, TextView emtyState, RecyclerView friendDeviceList,
                               RelativeLayout layoutRegisterMsg, RelativeLayout rlPermision, SwipeRefreshLayout swipeRefresh, TextView tvPermision) {
        this.contentView = contentView;
        this.btnDeleteFriend = btnDeleteFriend;
        this.emtyState = emtyState;
        this.friendDeviceList = friendDeviceList;
        this.layoutRegisterMsg = layoutRegisterMsg;
        this.rlPermision = rlPermision;
        this.swipeRefresh = swipeRefresh;
        this.tvPermision = tvPermision;
    }

    @Override
    public View getRoot() {
        return contentView;
    }
}
