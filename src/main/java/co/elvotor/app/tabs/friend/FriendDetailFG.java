/*
 * Shows the devices shared with one friend in a pull-to-refresh list, and wires the actions for
 * that friend. getViewBinder inflates the layout and builds a FriendDetailBinding, throwing as
 * soon as a required view is absent. onViewCreated then attaches the listeners and observes the
 * selected friend in the shared FriendViewModel. It also turns on the refresh spinner and asks
 * CHLoginAPIManager for the devices shared with that friend. A friend must already be selected in
 * the view model when the view is created, or onViewCreated throws.
 */
package co.elvotor.app.tabs.friend;

import app.colorpicker.BaseDeviceFragment;
import app.devices.callbacks.MultiTypeAdapter;
import logging.AppLog;
import viewmodels.FriendViewModel;
import app.ui.common.DelegatingObserver;
import actions.ActionClickListener;
import listeners.RefreshListener;
import views.ViewFinder;
import handlers.ClickHandler;
import handlers.DetailCallback;
import handlers.ViewModelProducer;
import bindings.FriendDetailBinding;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import O3.t_2;

import androidx.viewbinding.ViewBinding;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import co.elvotor.app.R;
import co.elvotor.server.CHLoginAPIManager;
import co.elvotor.server.CHUser;

import java.util.ArrayList;

public final class FriendDetailFG extends BaseDeviceFragment {

    /**
     * The view model comes from AppLog.viewModels with three ViewModelProducer instances that
     * differ only in their integer argument; getViewModel reads it through getValue on every call
     * and casts it to FriendViewModel.
     */
    public final t_2 viewModel2 = AppLog.viewModels(this, Reflection.getOrCreateKotlinClass(FriendViewModel.class), new ViewModelProducer(this, 0), new ViewModelProducer(this, 1), new ViewModelProducer(this, 2));
    /**
     * Belongs to the fragment instance rather than to the view, and is handed to the device
     * adapter in onViewCreated.
     */
    public final ArrayList deviceList = new ArrayList();

    public final FriendViewModel getViewModel() {
        return (FriendViewModel) this.viewModel2.getValue();
    }


    @Override
    public ViewBinding getViewBinder() {

        // The layout is inflated without a parent, then each required view is looked up in turn.
        // id is updated before every lookup, so the error below names the view that was missing.
        View root = getLayoutInflater().inflate(R.layout.activity_friend_detail, null, false);
        int id = R.id.btn_delete_friend;
        RelativeLayout _btnDeleteFriend = ViewFinder.find(root, id);

        if (_btnDeleteFriend != null) {
            id = R.id.emtyState;
            TextView _emtyState = ViewFinder.find(root, id);

            if (_emtyState != null) {
                id = R.id.friend_device_list;

                RecyclerView _deviceList = ViewFinder.find(root, id);

                if (_deviceList != null) {
                    id = R.id.layoutRegisterMsg;

                    RelativeLayout _layoutRegisterMsg = ViewFinder.find(root, id);

                    if (_layoutRegisterMsg != null) {
                        id = R.id.llPermision;

                        // Only checked for presence; the binding does not keep it.
                        LinearLayout _llPermision = ViewFinder.find(root, id);

                        if (_llPermision != null) {
                            id = R.id.rlPermision;

                            RelativeLayout _rlPermision = ViewFinder.find(root, id);

                            if (_rlPermision != null) {
                                // The root itself must be a SwipeRefreshLayout, or this cast
                                // throws ClassCastException; the same root object is passed twice
                                // to the binding constructor.
                                SwipeRefreshLayout rootRefreshLayout = (SwipeRefreshLayout) root;
                                id = R.id.tvPermision;

                                TextView _tvPermision = ViewFinder.find(root, id);

                                if (_tvPermision != null) {
                                    return new FriendDetailBinding(rootRefreshLayout, _btnDeleteFriend, _emtyState, _deviceList, _layoutRegisterMsg, _rlPermision, rootRefreshLayout, _tvPermision);
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only after a lookup returned null. For example, if friend_device_list is absent,
        // id is R.id.friend_device_list and the message ends with that resource's full name.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));



    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        ((FriendDetailBinding)getBind()).swipeRefresh.setOnRefreshListener(new RefreshListener(7, this));

        // The observer is registered with the view's lifecycle owner, so it is tied to this view
        // rather than to the fragment.
        this.getViewModel().selectedFriend.observe(getViewLifecycleOwner(),
                 new DelegatingObserver(3, new DetailCallback(this, 0)));


        ((FriendDetailBinding)getBind()).rlPermision.setOnClickListener(new ClickHandler(this, 0));
        ((FriendDetailBinding)getBind()).btnDeleteFriend.setOnClickListener(new ClickHandler(this, 1));

        ((FriendDetailBinding)getBind()).layoutRegisterMsg.setOnClickListener(new ActionClickListener(this, 7, view));

        ((FriendDetailBinding)getBind()).swipeRefresh.setRefreshing(true);

        // The spinner was switched on just before this request. selectedFriend must hold a CHUser
        // here, or checkNotNull throws NullPointerException and no request is sent. The friend's
        // sub is the ID sent to devicesWithFriend, and the answer goes to DetailCallback(this, 1).
        Object friend = this.getViewModel().selectedFriend.getValue();
        Intrinsics.checkNotNull(friend);
        CHLoginAPIManager.INSTANCE.devicesWithFriend(((CHUser) friend).getSub(), new DetailCallback(this, 1));
        RecyclerView deviceListView = ((FriendDetailBinding)getBind()).friendDeviceList;

        // The adapter receives the fragment's deviceList and the RecyclerView it serves; it is
        // attached only after the request above has been started.
        MultiTypeAdapter multiTypeAdapter = new MultiTypeAdapter(this, deviceListView, (ArrayList)this.deviceList, 1);
        deviceListView.setAdapter(multiTypeAdapter);
    }



}
