/*
 * Shows the user's friends in a paged, pull-to-refresh list backed by the shared FriendViewModel.
 * getViewBinder inflates the layout into a FriendListBinding and throws when a required view is
 * missing. onViewCreated decides whether to reload friends and observes the view model's list
 * state and events. It then builds the list adapter from the current friends and wraps it in a
 * LoadMoreAdapter whose loader is a ListCallback. A coroutine on the view's lifecycle scope runs
 * ListCollector against the same inner adapter.
 */
package co.elvotor.app.tabs.friend;

import app.colorpicker.BaseColorPickerFragment;
import app.devices.callbacks.ObserverWrapper;
import logging.AppLog;
import prefs.PreferenceEntry;
import prefs.PreferenceStore;
import viewmodels.FriendViewModel;
import listeners.RefreshListener;
import views.ViewFinder;
import app.ble.ClickScriptEditor;
import support.LoadMoreHandler;
import handlers.ListCallback;
import handlers.ListCollector;
import handlers.ListStoreProducer;
import loadmore.LoadMoreAdapter;
import bindings.FriendListBinding;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import O3.t_2;

import androidx.viewbinding.ViewBinding;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import co.elvotor.app.R;
import co.utils.recycle.EmptyRecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class FriendListFG extends BaseColorPickerFragment {

    /**
     * Null until onViewCreated assigns it; a new wrapper replaces it each time the view is created
     * again.
     */
    public LoadMoreAdapter adapter2;
    /**
     * Obtained through AppLog.viewModels with three ListStoreProducer instances that differ only
     * in their integer argument; getViewModel casts getValue to FriendViewModel.
     */
    public final t_2 viewModel4 = AppLog.viewModels(this, Reflection.getOrCreateKotlinClass(FriendViewModel.class), new ListStoreProducer(this, 0), new ListStoreProducer(this, 1), new ListStoreProducer(this, 2));

    public final FriendViewModel getViewModel() {
        return (FriendViewModel) this.viewModel4.getValue();
    }

    @Override
    public ViewBinding getViewBinder() {


        // Each required view is looked up in order, and id is updated before each lookup so that a
        // failure reports the view that was absent.
        View root = getLayoutInflater().inflate(R.layout.activity_friend, null, false);

        int id = R.id.btnCancel;

        TextView _btnCancel = ViewFinder.find(root, id);

        if (_btnCancel != null) {
            id = R.id.friend_list;
            EmptyRecyclerView _deviceList = ViewFinder.find(root, id);

            if (_deviceList != null) {
                id = R.id.layoutTitle;
                RelativeLayout _layoutTitle = ViewFinder.find(root, id);

                if (_layoutTitle != null) {
                    // The layout's root must be a RelativeLayout. layoutTitle is checked for
                    // presence but is not passed into the binding.
                    RelativeLayout rootLayout = (RelativeLayout) root;
                    id = R.id.swipeRefresh;

                    SwipeRefreshLayout _swipeRefresh = ViewFinder.find(root, id);

                    if (_swipeRefresh != null) {
                        return new FriendListBinding(rootLayout, _btnCancel, _deviceList, _swipeRefresh);
                    }

                }
            }
        }

        // Reached only after a failed lookup. For example, a missing swipeRefresh view puts the
        // resource name of R.id.swipeRefresh into the message.
        String missingId = root.getResources().getResourceName(id);

        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // When initialized is false, friends are loaded unconditionally; when it is true, the
        // preference check below decides.
        if (((FriendViewModel) this.getViewModel()).initialized) {
            // Reload only when the stored boolean preference allows it.
            R5.c_2 property = PreferenceStore.delegatedProperties[1];
            PreferenceEntry entry = PreferenceStore.newShownFriend;
            // The key is field t of the second delegated property, and the fallback is
            // newShownFriend's defaultValue. With no stored value, that default alone decides
            // whether loadFriends runs.
            if (PreferenceStore.getPreferences().getBoolean(((M5.c_2) property).t, entry.defaultValue)) {
                this.getViewModel().loadFriends();
            }
        } else {
            this.getViewModel().loadFriends();
        }
        SwipeRefreshLayout swipeRefreshView = ((FriendListBinding)this.getBind()).swipeRefresh;

        swipeRefreshView.setOnRefreshListener(new RefreshListener(8, this));
        // Both observers use the view's lifecycle owner, so they are bound to this view rather
        // than to the fragment.
        this.getViewModel().listState.observe(this.getViewLifecycleOwner(), new ObserverWrapper(1, new ListCallback(this, 0)));

        this.getViewModel().listEvent.observe(this.getViewLifecycleOwner(), new ObserverWrapper(1, new ListCallback(this, 1)));

        EmptyRecyclerView deviceListView = ((FriendListBinding)this.getBind()).friendList;

        // The binding's btnCancel view is handed to the list as its empty view.
        deviceListView.setEmptyView(((FriendListBinding)this.getBind()).btnCancel);

        // toMutableList creates a new ArrayList from the current friends, so the cast to ArrayList
        // holds. The adapter starts from that copy rather than from the view model's collection.
        List mutableList = CollectionsKt.toMutableList((Collection) this.getViewModel().friends.g());
        ClickScriptEditor friendAdapter = new ClickScriptEditor(this, (ArrayList)mutableList, 10);

        // ListCollector runs in the view's lifecycle scope, so it is cancelled when the view is
        // destroyed; it receives the same adapter that is wrapped below.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this.getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ListCollector(this, friendAdapter, null));

        // The load-more wrapper sits between the RecyclerView and the friend adapter; its loader
        // is set only after the wrapper is attached to the list.
        this.adapter2 = new LoadMoreAdapter(friendAdapter, new LoadMoreHandler(27));

        ((FriendListBinding)this.getBind()).friendList.setAdapter(this.adapter2);

        LoadMoreAdapter load = adapter2;

        if (load != null) {
            load.loader = new ListCallback(this, 2);
        }


    }
}
