/*
 * Reads the firmware version tag from the selected device when the view is created, then shows the
 * tag or shows the failure as a toast.
 */
package co.elvotor.app.tabs.devices.ssmbot2.setting;

import kotlin.Unit;
import android.os.Bundle;
import android.view.View;

import androidx.viewbinding.ViewBinding;
import app.colorpicker.BaseDeviceFragment;
import co.elvotor.server.CHResultState;
import co.elvotor.sesame.open.device.CHDevices;
import ui.binding.Bot2VersionBinding;
import y5.i_2;

/**
 * The Bot2's firmware: the version it runs, read from the Bot2.
 */
public final class Bot2VersionCheckFG extends BaseDeviceFragment<Bot2VersionBinding> {
    @Override
    public ViewBinding getViewBinder() {
        return Bot2VersionBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        CHDevices device = deviceViewModel().selectedDevice.getValue();
        device.getVersionTag(result -> {
            Object value = ((i_2) result).e;
            Throwable error = i_2.a(value);
            // The view captured at creation is used to post; getView is checked inside because the
            // reply can land after the view is destroyed, and in that case nothing is shown.
            view.post(() -> {
                if (getView() == null) {
                    return;
                }
                if (error != null) {
                    app.toast.ToastUtil.show(this, error.getMessage());
                } else {
                    // The data is shown through String.valueOf, so null data prints as "null".
                    getBind().versionText.setText(String.valueOf(((CHResultState) value).getData()));
                }
            });
            return Unit.INSTANCE;
        });
    }
}
