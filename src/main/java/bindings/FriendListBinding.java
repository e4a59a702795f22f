/*
 * Holds the friend list screen's root, cancel text, list and pull-to-refresh container, all passed
 * in already found.
 */
package bindings;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.viewbinding.ViewBinding;
import co.utils.recycle.EmptyRecyclerView;

/**
 * Views of the friend list screen (layout activity_friend).
 */
public final class FriendListBinding implements ViewBinding {
    public final RelativeLayout rootView;
    public final TextView btnCancel;
    /**
     * An EmptyRecyclerView, not a plain RecyclerView, so code that needs its empty-view support
     * can reach it through this field.
     */
    public final EmptyRecyclerView friendList;
    public final SwipeRefreshLayout swipeRefresh;

    public FriendListBinding(RelativeLayout rootView, TextView btnCancel, EmptyRecyclerView friendList, SwipeRefreshLayout swipeRefresh) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.friendList = friendList;
        this.swipeRefresh = swipeRefresh;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
