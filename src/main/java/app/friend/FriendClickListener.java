/*
 * Handles a tap on a user row in two screens, picked by kind. On the friend list it stores the
 * tapped user in the shared FriendViewModel, so the detail screen can read it from there. For any
 * other kind it builds a user key for the device selected in the device view model, using the
 * access mode stored there. It then asks the server to give that key to this user, and a
 * ResultCallback of kind 0 gets the answer.
 */
package app.friend;

import android.view.View;

import app.colorpicker.BaseDeviceFragment;
import app.device.util.AppUtils;
import co.elvotor.app.R;
import co.elvotor.app.tabs.devices.ssm2.member.AddMemberFG;
import co.elvotor.app.tabs.friend.FriendListFG;
import co.elvotor.server.CHLoginAPIManager;
import co.elvotor.server.CHUser;
import co.elvotor.server.CHUserKey;
import co.elvotor.server.CHUserKeyFriendID;
import co.elvotor.sesame.open.device.CHDevices;
import app.device.info.DeviceInfoHelper;
import keys.KeyUploadRecord;
import handlers.ResultCallback;
import viewmodels.FriendViewModel;

/**
 * A tap on a user row: kind 8 opens the friend's details from the friend list; kind 23 gives the
 * device being set up to the member picked, at the key level chosen in the admin menu.
 */
public final class FriendClickListener implements View.OnClickListener {
    /**
     * Held as Object because the two constructors take different fragment types; onClick casts it
     * back according to kind.
     */
    public final Object fragment;
    public final int kind;
    public final CHUser user;

    public FriendClickListener(FriendListFG fragment, int kind, CHUser user) {
        this.fragment = fragment;
        this.kind = kind;
        this.user = user;
    }

    public FriendClickListener(CHUser user, int kind, AddMemberFG fragment) {
        this.fragment = fragment;
        this.kind = kind;
        this.user = user;
    }

    @Override
    public void onClick(View view) {
        switch (this.kind) {
            case 8: {
                FriendListFG list = (FriendListFG) this.fragment;
                FriendViewModel viewModel = list.getViewModel();
                // Set before navigating, so the detail screen finds the friend already selected
                // when it opens.
                viewModel.selectedFriend.setValue(this.user);
                AppUtils.navigate(list, R.id.action_friendListFG_to_friendDetailFG);
                break;
            }
            // Every kind other than 8 lands here, and the cast expects the fragment to be a
            // BaseDeviceFragment.
            default: {
                BaseDeviceFragment member = (BaseDeviceFragment) this.fragment;
                CHDevices device = member.deviceViewModel().selectedDevice.getValue();
                CHUserKey key = KeyUploadRecord.createUserKey(device.getKey(), member.deviceViewModel().keyAccessMode, DeviceInfoHelper.keyOf(device), null);
                CHLoginAPIManager.giveFriendDevice(new CHUserKeyFriendID(key, this.user.getSub()), new ResultCallback(member, 0));
            }
        }
    }
}
