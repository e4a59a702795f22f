/*
 * Builds the Bot2 settings page and keeps it in step with the device. onViewCreated fills the
 * wheel with SCRIPT_COUNT script names, opens it on the index stored in preferences and wires each
 * row to its listener. A pick on the wheel arrives in bind, which stores the index, sends it to
 * the device, hides the script panel behind the loading view and starts a coroutine on the view's
 * lifecycle scope. The stored index, read through scriptIndex, is the one value that the wheel,
 * the label and the device share. refreshState and applyStatus post their text changes to the
 * view, so they do nothing once the view is gone.
 */
package co.elvotor.app.tabs.devices.ssmbot2.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;

import androidx.viewbinding.ViewBinding;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.LifecycleOwnerKt;
import app.colorpicker.DeviceMenuClickListener;
import app.colorpicker.DeviceSettingHost;
import app.colorpicker.SettingHost;
import app.device.info.DeviceInfoHelper;
import app.device.util.AppUtils;
import app.picker.PositionBinder;
import bot2.Bot2SettingLambda;
import bot2.SettingClickListener;
import bot2.SettingSyncCoroutine;
import co.elvotor.app.R;
import co.elvotor.sesame.open.device.Bot2Defaults;
import co.elvotor.sesame.open.device.CHDeviceStatus;
import co.elvotor.sesame.open.device.CHDevices;
import co.elvotor.sesame.open.device.CHSesameBot2;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.coroutines.EmptyCoroutineContext;
import prefs.PreferenceStore;
import ui.binding.ScrollPageBinding;
import ui.listeners.DeviceStatusListener;

/**
 * The settings of a Bot2: which of its click scripts it runs (picked on a wheel), a click that
 * runs it, the script editor, the firmware version screen, the battery, and the info, members,
 * rename, reset and delete rows of SettingHost.
 */
public final class SesameBot2SettingFG extends SettingHost implements DeviceSettingHost, PositionBinder {
    /** How many click scripts a Bot2 keeps. */
    public static final int SCRIPT_COUNT = 10;

    public Job refreshJob;
    /**
     * Each is built on the first getValue, through Bot2SettingLambda cases 0 and 1 with this
     * fragment, and later reads give back that same object.
     */
    public final Lazy deviceLazy = LazyKt.lazy(new Bot2SettingLambda(this, 0));
    public final Lazy scriptIndexKey = LazyKt.lazy(new Bot2SettingLambda(this, 1));

    @Override
    public ViewBinding getViewBinder() {
        return ScrollPageBinding.inflate(getLayoutInflater());
    }

    @Override
    public ScrollPageBinding getBind() {
        return (ScrollPageBinding) super.getBind();
    }

    public CHSesameBot2 bot2Device() {
        return (CHSesameBot2) this.deviceLazy.getValue();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        CHSesameBot2 device = bot2Device();
        device.setDelegate(new DeviceStatusListener(this, view, 2));
        ArrayList<String> scripts = new ArrayList<>();
        // Names are numbered 1 to SCRIPT_COUNT, while wheel positions and the stored index run
        // from 0 to 9. For example, position 0 shows the name built with 1, and refreshState adds
        // the same +1.
        for (int i = 1; i <= SCRIPT_COUNT; i++) {
            scripts.add(getString(R.string.bot2_script_name, i));
        }
        ScrollPageBinding bind = getBind();
        bind.loopView.setItems(scripts);
        // The wheel opens on the stored index, which is 0, the first script, when nothing has been
        // stored yet.
        bind.loopView.setInitPosition(scriptIndex());
        bind.loopView.setListener(this);
        view.findViewById(R.id.bot_script_id_text).setOnClickListener(new SettingClickListener(this, 2));
        view.findViewById(R.id.settings_version_text).setOnClickListener(new SettingClickListener(this, 0));
        view.findViewById(R.id.bot_script_edit).setOnClickListener(v -> AppUtils.navigate(this, R.id.action_bot2SettingFG_to_clickScriptFG));
        // The click uses the device captured above, the same lazily held object that bot2Device()
        // returns.
        view.findViewById(R.id.bot_click).setOnClickListener(v -> Bot2Defaults.toggle(device, null, new Bot2Result(this), 1, null));
        ((TextView) view.findViewById(R.id.nameTxtv)).setText(DeviceInfoHelper.getName(device));
        view.findViewById(R.id.nameTxtv).setOnClickListener(new DeviceMenuClickListener(this, device, 1));
        view.findViewById(R.id.settings_member_title).setOnClickListener(new DeviceMenuClickListener(this, device, 2));
        view.findViewById(R.id.settings_reset_row).setOnClickListener(new DeviceMenuClickListener(this, device, 3));
        view.findViewById(R.id.settings_delete_row).setOnClickListener(new DeviceMenuClickListener(this, device, 0));
        // The label is set from the stored index first, then the status from the device's current
        // status, which may also start a connection.
        refreshState();
        applyStatus(device.getDeviceStatus(), device);
    }

    public int scriptIndex() {
        return PreferenceStore.getPreferences().getInt((String) this.scriptIndexKey.getValue(), 0);
    }

    /**
     * The wheel settled on a script: the Bot2 runs it from now on. The loading text shows until
     * the last pick is three seconds old.
     */
    @Override
    public void bind(int index) {
        // The index is stored before the device call, and refreshState below reads it back through
        // scriptIndex.
        PreferenceStore.getPreferences().edit().putInt((String) this.scriptIndexKey.getValue(), index).apply();
        bot2Device().selectScript(index, new Bot2Result(this));
        getBind().loadingView.setVisibility(View.VISIBLE);
        setScriptPanelVisible(false);
        refreshState();
        // Launched on the view lifecycle scope, so the coroutine is cancelled when the view is
        // destroyed. SettingSyncCoroutine is given Bot2SettingLambda case 2.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SettingSyncCoroutine(this, true, new Bot2SettingLambda(this, 2), null));
    }

    public void setScriptPanelVisible(boolean visible) {
        getBind().scriptPanel.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Shows the script the Bot2 runs.
     */
    public void refreshState() {
        View view = getView();
        if (view != null) {
            // Posted so the text is set on the UI thread. isAdded is checked when the task runs,
            // because a fragment detached in the meantime would make getString throw.
            view.post(() -> {
                if (isAdded()) {
                    ((TextView) view.findViewById(R.id.bot_script_id_text)).setText(getString(R.string.bot2_script_name, scriptIndex() + 1));
                }
            });
        }
    }

    /**
     * Shows the Bot2's connection status; a Bot2 in reach but not connected is connected.
     */
    public void applyStatus(CHDeviceStatus status, CHDevices device) {
        View view = getView();
        if (view != null) {
            // String.valueOf is used, so a null status shows as the text null.
            view.post(() -> ((TextView) view.findViewById(R.id.item_device_status)).setText(String.valueOf(status)));
        }
        // The connect request is sent even when there is no view to update.
        if (status == CHDeviceStatus.ReceivedAdV) {
            device.connect(new Bot2Result(this));
        }
    }
}
