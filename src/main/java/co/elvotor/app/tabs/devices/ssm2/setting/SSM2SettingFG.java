/*
 * Builds the Sesame 2 settings page from SettingsPageBinding and wires every row to the selected
 * device, which is read once in onViewCreated. readSettings and readNotification start the lock
 * queries, and ActionHandler receives the answers. row binds a label to a navigation target, and
 * DeviceMenuClickListener and SettingsClickListener take the name, member, reset, more and delete
 * taps. The version tag is fetched and written when it arrives. The two read methods are protected
 * so a subclass can query another lock model the same way.
 */
package co.elvotor.app.tabs.devices.ssm2.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import app.ble.ActionHandler;
import app.colorpicker.DeviceMenuClickListener;
import app.colorpicker.SettingHost;
import app.colorpicker.SettingsClickListener;
import app.device.info.DeviceInfoHelper;
import app.device.util.AppUtils;
import app.ui.common.TaskRunnable;

import co.elvotor.app.R;
import co.elvotor.server.CHResultState;
import co.elvotor.sesame.open.device.CHDevices;
import co.receiver.MyFirebaseMessagingService;

import ui.binding.SettingsPageBinding;

import y5.i_2;
import kotlin.Unit;

/**
 * The settings of a Sesame 2: auto-lock (ActionHandler kind 2), push notices (kind 3, then
 * NotifyToggleTouchListener), the battery and firmware, and the way to its lock position, hands-free
 * mode, guest keys and key QR code; the members, rename, reset and delete rows of SettingHost.
 */
public class SSM2SettingFG extends SettingHost {

    @Override
    public ViewBinding getViewBinder() {
        return SettingsPageBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The device is taken from the shared view model once; readSettings and readNotification
        // cast it to CHSesame2, so a subclass for another model must override both.
        CHDevices device = deviceViewModel().selectedDevice.getValue();
        readSettings(device);
        // The token is read before the query so ActionHandler kind 3 gets the same token the lock
        // was asked about.
        String token = MyFirebaseMessagingService.pushToken();
        readNotification(device, token);
        // Each row pairs a TextView with its parent; the tap goes to the parent, so the whole row
        // navigates, not only the text.
        row(view, R.id.settings_angle_text, R.string.sdk_lock_position, R.id.to_lockPosition);
        row(view, R.id.settings_third_text, R.string.sdk_hands_free, R.id.to_handsFree);
        row(view, R.id.settings_history_text, R.string.sdk_guest_keys, R.id.to_guestKeys);
        row(view, R.id.settings_unlock_text, R.string.sdk_share_key, R.id.to_keyQrCode);
        ((TextView) view.findViewById(R.id.nameTxtv)).setText(DeviceInfoHelper.getName(device));
        // Posting runs the model-name task on the view's message queue after onViewCreated
        // returns; TaskRunnable kind 12 receives the device and its model name.
        view.post(new TaskRunnable(this, device, DeviceInfoHelper.getModelName(device.getProductModel()), 12));
        // The kind number picks the menu action: 1 for the name, 2 for members, 3 for reset, 0 for
        // the more row.
        view.findViewById(R.id.nameTxtv).setOnClickListener(new DeviceMenuClickListener(this, device, 1));
        view.findViewById(R.id.settings_member_title).setOnClickListener(new DeviceMenuClickListener(this, device, 2));
        view.findViewById(R.id.settings_reset_row).setOnClickListener(new DeviceMenuClickListener(this, device, 3));
        view.findViewById(R.id.settings_more_row).setOnClickListener(new DeviceMenuClickListener(this, device, 0));
        view.findViewById(R.id.settings_delete_row).setOnClickListener(new SettingsClickListener(this, 1));
        // The text is set by posting to the view, so it happens on the UI thread whichever thread
        // delivers the reply; a failed reply leaves the version text as it was.
        device.getVersionTag(r -> {
            TextView version = view.findViewById(R.id.settings_version_text);
            if (((i_2) r).isSuccess()) {
                String tag = (String) ((CHResultState) ((i_2) r).e).getData();
                version.post(() -> version.setText(getString(R.string.sdk_version, tag)));
            }
            // The callback is a Kotlin Function1, so it must return Unit.INSTANCE.
            return Unit.INSTANCE;
        });
    }

    /** Asks the lock for its auto-lock time. */
    protected void readSettings(CHDevices device) {
        ((co.elvotor.sesame.open.device.CHSesame2) device).getAutolockSetting(new ActionHandler(this, 2, device));
    }

    /** Asks whether this phone gets the lock's push notices. */
    protected void readNotification(CHDevices device, String token) {
        ((co.elvotor.sesame.open.device.CHSesame2) device).isNotificationEnabled(token, new ActionHandler(this, 3, token));
    }

    /** A settings row that opens a screen. */
    protected final void row(View view, int textId, int label, int action) {
        // The label view is found by textId, so the layout must contain that id or setText throws;
        // safeNavigate later receives the given action id.
        TextView text = view.findViewById(textId);
        text.setText(label);
        ((View) text.getParent()).setOnClickListener(v -> AppUtils.safeNavigate(this, action));
    }
}
