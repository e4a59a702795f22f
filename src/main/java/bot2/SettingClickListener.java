/*
 * Click handler for SesameBot2SettingFG that picks its action from mode. A mode of 0 navigates to
 * the version check destination, 1 hides the script panel, and any other value toggles that panel.
 */
package bot2;

import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import co.elvotor.app.R;
import co.elvotor.app.tabs.devices.ssmbot2.setting.SesameBot2SettingFG;

import logging.AppLog;

import ui.binding.ScrollPageBinding;

public final class SettingClickListener implements View.OnClickListener {

    /**
     * Mode is fixed at construction, so one class can serve several views; any value other than 0
     * or 1 falls through to the toggle branch.
     */
    public final int mode;

    public final SesameBot2SettingFG fragment;

    public SettingClickListener(SesameBot2SettingFG fragment, int i) {
        this.mode = i;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                NavHostFragment.findNavController(this.fragment).navigate(R.id.action_bot2SettingFG_to_bot2VersionCheckFG, null, null);
                return;
            }
            case 1: {
                this.fragment.setScriptPanelVisible(false);
                return;
            }
            default: {
                AppLog.debug("devlog", "bind.scriptIdTxt.setOnClickListener");
                // getBind() is cast to ScrollPageBinding to reach scriptPanel. A panel at
                // visibility 0 (VISIBLE) is hidden, and one that is INVISIBLE or GONE is shown.
                SesameBot2SettingFG fragment = this.fragment;
                // Toggle: show the panel when it is currently not visible
                fragment.setScriptPanelVisible(!(((ScrollPageBinding) fragment.getBind()).scriptPanel.getVisibility() == 0));
                return;
            }
        }
    }
}
