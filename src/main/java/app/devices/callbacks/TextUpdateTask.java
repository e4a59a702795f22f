/*
 * A Runnable that writes one byte value into a settings screen's text view when run. Kind 0 casts
 * the target to WM2SettingFG and writes the plain number into infoText. Any other kind casts it to
 * Hub3SettingFG and writes the number followed by "%" into percentText; for example, value 75
 * shows "75%". Because it updates views, it has to run where Android allows view changes.
 */
package app.devices.callbacks;

import co.elvotor.app.tabs.devices.hub3.setting.Hub3SettingFG;
import co.elvotor.app.tabs.devices.wm2.setting.WM2SettingFG;

import app.colorpicker.BaseFragment;
import ui.binding.Hub3SettingBinding;
import ui.binding.Wm2SettingBinding;

public final class TextUpdateTask implements Runnable {
    public final int kind;
    public final BaseFragment target;
    /**
     * The value is signed, so a byte read as 200 shows as -56.
     */
    public final byte value;

    public TextUpdateTask(BaseFragment fragment, byte b, int i) {
        this.kind = i;
        this.target = fragment;
        this.value = b;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                // Throws ClassCastException if kind is 0 but the target is not a WM2SettingFG.
                final WM2SettingFG f = (WM2SettingFG)this.target;
                ((Wm2SettingBinding)f.getBind()).infoText.setText(String.valueOf(this.value));
                return;
            }
            default: {
                // Every kind other than 0 lands here, so the target must then be a Hub3SettingFG.
                final Hub3SettingFG f = (Hub3SettingFG)this.target;
                ((Hub3SettingBinding)f.getBind()).percentText.setText(this.value + "%");
                return;
            }
        }
    }
}
