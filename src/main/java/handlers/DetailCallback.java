/*
 * Kind 0 reacts to the selected friend value. Any other kind takes a device answer, posts it to
 * the UI thread and fills the fragment's deviceList, the view model and the list view from it.
 */
package handlers;

import kotlin.Unit;
import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import java.util.Arrays;

import app.friend.FriendChangeCallback;
import bindings.FriendDetailBinding;
import co.elvotor.app.tabs.friend.FriendDetailFG;
import co.elvotor.server.CHResultState;
import co.elvotor.server.CHUserKey;
import y5.i_2;

/**
 * The friend detail screen's callbacks: kind 0 is told the selected friend (none left means the
 * friend was removed, so the screen closes); kind 1 takes the devices shared with the friend.
 */
public final class DetailCallback implements FriendChangeCallback {
    public final FriendDetailFG fragment;
    public final int kind;

    public DetailCallback(FriendDetailFG fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        switch (this.kind) {
            case 0:
                // Only a null friend closes the screen, and only while the fragment is added.
                if (value == null && this.fragment.isAdded()) {
                    NavHostFragment.findNavController(this.fragment).navigateUp();
                }
                break;
            default: {
                View root = this.fragment.getView();
                if (root != null) {
                    root.post(() -> showDevices(((i_2) value).e));
                }
            }
        }
        return Unit.INSTANCE;
    }

    private void showDevices(Object result) {
        // The view can be gone between post and run; the answer is then ignored.
        if (this.fragment.getView() == null) {
            return;
        }
        FriendDetailBinding binding = (FriendDetailBinding) this.fragment.getBind();
        // The spinner stops before the error check, so it stops on failure too.
        binding.swipeRefresh.setRefreshing(false);
        Throwable error = i_2.a(result);
        if (error != null) {
            app.toast.ToastUtil.show(this.fragment, error.getMessage());
            return;
        }
        CHUserKey[] keys = (CHUserKey[]) ((CHResultState) result).getData();
        // The list is replaced, not merged: 3 keys before and 2 in the answer leave 2; 0 keys
        // shows the empty state.
        this.fragment.deviceList.clear();
        this.fragment.deviceList.addAll(Arrays.asList(keys));
        this.fragment.getViewModel().devices.f(Arrays.asList(keys));
        binding.friendDeviceList.getAdapter().notifyDataSetChanged();
        binding.emtyState.setVisibility(keys.length == 0 ? View.VISIBLE : View.GONE);
    }
}
