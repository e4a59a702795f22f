/*
 * Holds a LinearLayout root and the RecyclerView of devices on it, both passed in by the caller.
 */
package bindings;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

/**
 * Views of the screen that picks a device to give to a friend (layout activity_friend_select_locker).
 */
public final class FriendSelectBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final RecyclerView deviceList;

    public FriendSelectBinding(LinearLayout rootView, RecyclerView deviceList) {
        this.rootView = rootView;
        this.deviceList = deviceList;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
