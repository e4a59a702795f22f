/*
 * Fills a list with the user's friends and hands it to ClickScriptEditor mode 9. The layout is
 * inflated directly, and a lambda wraps it as the ViewBinding. CHLoginAPIManager.getFriends
 * answers asynchronously. On success, the returned array replaces the list's contents inside a
 * post to the list view, and the adapter is refreshed there.
 */
package co.elvotor.app.tabs.devices.ssm2.member;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import app.ble.ClickScriptEditor;
import app.colorpicker.BaseDeviceFragment;

import co.elvotor.app.R;
import co.elvotor.server.CHLoginAPIManager;
import co.elvotor.server.CHResultState;

import java.util.ArrayList;
import java.util.Arrays;

import y5.i_2;
import kotlin.Unit;

/**
 * Gives the selected lock's key to a member: the user's friends are listed (ClickScriptEditor mode
 * 9), and a tap gives the key at the level chosen in the administration menu (FriendClickListener
 * kind 23).
 */
public final class AddMemberFG extends BaseDeviceFragment<ViewBinding> {
    public final ArrayList<Object> friends = new ArrayList<>();

    @Override
    public ViewBinding getViewBinder() {
        View root = getLayoutInflater().inflate(R.layout.fg_add_member, null, false);
        // ViewBinding has the single method getRoot, so the lambda returns the inflated root.
        return () -> root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RecyclerView list = view.findViewById(R.id.add_member_list);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(new ClickScriptEditor(this, this.friends, 9));
        // On failure nothing happens and the list stays empty.
        CHLoginAPIManager.getFriends(null, r -> {
            if (((i_2) r).isSuccess()) {
                Object[] users = (Object[]) ((CHResultState) ((i_2) r).e).getData();
                // The list is edited inside the post so that the contents and notifyDataSetChanged
                // change together on the UI thread.
                list.post(() -> {
                    // Cleared before adding, so a second load replaces the friends instead of
                    // repeating them.
                    this.friends.clear();
                    this.friends.addAll(Arrays.asList(users));
                    list.getAdapter().notifyDataSetChanged();
                });
            }
            return Unit.INSTANCE;
        });
    }
}
