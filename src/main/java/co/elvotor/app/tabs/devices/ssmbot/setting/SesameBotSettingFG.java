/*
 * Builds the Bot settings panel from fg_bot_setting and ties it to the selected CHSesameBot; if
 * the selected device is not a Bot, nothing is wired. The title shows the current mode through
 * TaskRunnable kind 5, and a tap on it calls switchMode. switchMode copies every setting, flips
 * buttonMode and sends the result with updateSetting. The lock, unlock and click buttons send
 * commands tagged with the Bot's history tag, and each reply goes to StaticResponseDispatcher(26).
 */
package co.elvotor.app.tabs.devices.ssmbot.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import app.ble.ActionHandler;
import app.colorpicker.BaseDeviceFragment;
import app.ui.common.TaskRunnable;

import co.elvotor.app.R;
import co.elvotor.sesame.ble.os2.StaticResponseDispatcher;
import co.elvotor.sesame.open.device.CHSesameBot;
import co.elvotor.sesame.open.device.CHSesameBotMechSettings;

import ui.binding.ScrollPanelBinding;

/**
 * The settings screen of the selected Bot: its title shows the mode the Bot is in, and a tap on it
 * switches the mode; its buttons lock, unlock and click the Bot.
 */
public class SesameBotSettingFG extends BaseDeviceFragment<ScrollPanelBinding> {
    @Override
    public ViewBinding getViewBinder() {
        View root = getLayoutInflater().inflate(R.layout.fg_bot_setting, null, false);
        // The binding is assembled by hand from the root and two ids, so the layout's root must be
        // a ScrollView and must contain botSettingPanel and botModeText.
        return new ScrollPanelBinding((ScrollView) root, (RelativeLayout) root.findViewById(R.id.botSettingPanel),
                (TextView) root.findViewById(R.id.botModeText));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Object device = deviceViewModel().selectedDevice.getValue();
        // Any other device type leaves the screen without listeners.
        if (device instanceof CHSesameBot) {
            CHSesameBot bot = (CHSesameBot) device;
            CHSesameBotMechSettings settings = bot.getMechSetting();
            TextView title = getBind().titleText;
            // With no mechanical settings, the title keeps its layout text.
            if (settings != null) {
                title.post(new TaskRunnable(title, this, settings, 5));
            }
            title.setOnClickListener(v -> switchMode(bot));
            // The history tag is read at tap time, so each command uses the tag the Bot holds
            // then.
            view.findViewById(R.id.bot_lock).setOnClickListener(v -> bot.lock(bot.getHistoryTag(), new StaticResponseDispatcher(26)));
            view.findViewById(R.id.bot_unlock).setOnClickListener(v -> bot.unlock(bot.getHistoryTag(), new StaticResponseDispatcher(26)));
            view.findViewById(R.id.bot_press).setOnClickListener(v -> bot.click(bot.getHistoryTag(), new StaticResponseDispatcher(26)));
        }
    }

    /**
     * Sends the Bot its settings with the other mode; ActionHandler kind 6 shows the mode sent.
     */
    private void switchMode(CHSesameBot bot) {
        CHSesameBotMechSettings s = bot.getMechSetting();
        if (s != null) {
            // Only buttonMode changes: 1 becomes 0 and any other value becomes 1, e.g. 0 → 1, 1 →
            // 0, 2 → 1.
            CHSesameBotMechSettings next = new CHSesameBotMechSettings(s.userPrefDir, s.lockSec, s.unlockSec,
                    s.clickLockSec, s.clickHoldSec, s.clickUnlockSec, (byte) (s.buttonMode == 1 ? 0 : 1));
            // ActionHandler receives the new settings, not the old ones.
            bot.updateSetting(next, new ActionHandler(this, 6, next));
        }
    }
}
