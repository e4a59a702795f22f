package co.elvotor.app.tabs.devices.ssmbot.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import Q0.a_2;

import app.colorpicker.BaseDeviceFragment;
import app.ui.common.TaskRunnable;

import co.elvotor.app.R;
import co.elvotor.sesame.open.device.CHSesameBot;
import co.elvotor.sesame.open.device.CHSesameBotMechSettings;

import ui.binding.ScrollPanelBinding;

/**
 * The settings screen of the selected Bot: its title shows the mode the Bot is in.
 */
public class SesameBotSettingFG extends BaseDeviceFragment<ScrollPanelBinding> {
    @Override
    public a_2 getViewBinder() {
        View root = getLayoutInflater().inflate(R.layout.fg_bot_setting, null, false);
        return new ScrollPanelBinding((ScrollView) root, (RelativeLayout) root.findViewById(R.id.botSettingPanel),
                (TextView) root.findViewById(R.id.botModeText));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Object device = deviceViewModel().selectedDevice.d();
        if (device instanceof CHSesameBot) {
            CHSesameBotMechSettings settings = ((CHSesameBot) device).getMechSetting();
            if (settings != null) {
                TextView title = getBind().titleText;
                title.post(new TaskRunnable(title, this, settings, 5));
            }
        }
    }
}
