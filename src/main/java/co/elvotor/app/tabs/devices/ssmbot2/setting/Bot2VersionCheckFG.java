package co.elvotor.app.tabs.devices.ssmbot2.setting;

import android.os.Bundle;
import android.view.View;

import Q0.a_2;
import app.colorpicker.BaseDeviceFragment;
import co.elvotor.app.R;
import co.elvotor.server.CHResultState;
import co.elvotor.sesame.open.device.CHDevices;
import ui.binding.Bot2VersionBinding;
import y5.i_2;

/**
 * The Bot2's firmware: the version it runs, read from the Bot2, and a button that updates it.
 * As a callback it takes the answers of the Bot2 (kind 0 the version, kind 1 the update).
 */
public final class Bot2VersionCheckFG extends BaseDeviceFragment<Bot2VersionBinding> {
    @Override
    public a_2 getViewBinder() {
        return Bot2VersionBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        CHDevices device = (CHDevices) deviceViewModel().selectedDevice.d();
        device.getVersionTag(result -> show(result, 0));
        getBind().updateButton.setOnClickListener(v -> {
            getBind().versionText.setText(R.string.bot2_updating);
            device.updateFirmware(result -> show(result, 1));
        });
    }

    private Object show(Object result, int kind) {
        View view = getView();
        if (view != null) {
            Object value = ((i_2) result).e;
            Throwable error = i_2.a(value);
            view.post(() -> {
                if (error != null) {
                    app.toast.ToastUtil.show(this, error.getMessage());
                    if (kind == 1) {
                        // The update did not start: the version the Bot2 runs is shown again.
                        ((CHDevices) deviceViewModel().selectedDevice.d()).getVersionTag(r -> show(r, 0));
                    }
                } else if (kind == 0) {
                    getBind().versionText.setText(String.valueOf(((CHResultState) value).getData()));
                } else {
                    getBind().versionText.setText(R.string.bot2_updated);
                }
            });
        }
        return y5.n_2.a;
    }
}
