/*
 * Drives the WiFi Module 2 settings screen through callbacks that chain into one another. Case 0
 * fills the binding from a device and asks for its version tag, whose result comes back to case 1.
 * Cases 2 and 6 start deletions whose results come back to cases 3 and 4, which leave the screen
 * on success and show the error on failure. Case 7 starts a firmware update, and case 5 sets the
 * info text. Version strings reach the screen through the fragment's versionData via postValue.
 */
package app.devices.callbacks;

import android.view.View;

import co.elvotor.app.tabs.devices.wm2.setting.WM2SettingFG;
import co.elvotor.server.CHResultState;
import co.elvotor.sesame.open.device.CHDevices;
import co.elvotor.sesame.open.device.CHSesameProtocolMechStatus;
import co.elvotor.sesame.open.device.CHWifiModule2;
import co.elvotor.sesame.open.device.CHWifiModule2MechSettings;
import co.elvotor.sesame.open.device.CHWifiModule2NetWorkStatus;
import co.elvotor.sesame.ble.os2.StaticResponseDispatcher;

import ui.binding.Wm2SettingBinding;

import app.device.info.DeviceInfoHelper;
import core.FailureResult;
import core.ResultWrapper;
import kotlin.Unit;
import app.dialogitems.ActionItem;
import androidx.navigation.fragment.NavHostFragment;
import app.toast.ToastUtil;
import logging.AppLog;
import functions.Function;
import kotlin.jvm.internal.Intrinsics;

/**
 * One Function whose behaviour is chosen by caseId. Each case casts obj to a different type, so
 * the caseId given must match what the caller passes to invoke. Every case returns
 * Unit.INSTANCE.
 */
public final class Wm2SettingCallback implements Function {
    /**
     * Values 0 to 7 select a branch; any other value falls to the default, which expects a
     * ResultWrapper.
     */
    public final int caseId;
    public final WM2SettingFG fragment;

    public Wm2SettingCallback(WM2SettingFG wm2SettingFG, int i) {
        this.caseId = i;
        this.fragment = wm2SettingFG;
    }

    @Override // functions.Function
    public final Object invoke(Object obj) {
        switch (this.caseId) {
            case 0: {
                final CHDevices it = (CHDevices) obj;

                // The fields below are read right after connect is called, without waiting for its
                // dispatcher to report back.
                it.connect(new StaticResponseDispatcher(26));

                ((Wm2SettingBinding) this.fragment.getBind()).modelText.setText(it.getProductModel().deviceModelName());
                ((Wm2SettingBinding) this.fragment.getBind()).labelText.setText(DeviceInfoHelper.label(it));
                ((Wm2SettingBinding) this.fragment.getBind()).deviceIdText.setText(String.valueOf(it.getDeviceId()));

                // Throws ClassCastException unless the device is a CHWifiModule2, so case 0 only
                // suits WiFi modules.
                final CHWifiModule2 chWifiModule2 = (CHWifiModule2) it;

                // When no mech setting is present, both the SSID and password fields are set to
                // null text.
                final CHWifiModule2MechSettings mechSetting = chWifiModule2.getMechSetting();
                ((Wm2SettingBinding) this.fragment.getBind()).ssidText.setText(mechSetting != null ? mechSetting.getWifiSSID() : null);
                final CHWifiModule2MechSettings passwordSetting = chWifiModule2.getMechSetting();
                ((Wm2SettingBinding) this.fragment.getBind()).passwordText.setText(passwordSetting != null ? passwordSetting.getWifiPassWord() : null);

                // Each icon is selected only when the status is a CHWifiModule2NetWorkStatus and
                // its flag is exactly Boolean.TRUE, so a null flag counts as off.
                final CHSesameProtocolMechStatus apStatus = chWifiModule2.getMechStatus();
                ((Wm2SettingBinding) this.fragment.getBind()).apStatusIcon.setSelected(apStatus instanceof CHWifiModule2NetWorkStatus && Boolean.TRUE.equals(((CHWifiModule2NetWorkStatus) apStatus).isAPWork()));
                final CHSesameProtocolMechStatus networkStatus = chWifiModule2.getMechStatus();
                ((Wm2SettingBinding) this.fragment.getBind()).networkStatusIcon.setSelected(networkStatus instanceof CHWifiModule2NetWorkStatus && Boolean.TRUE.equals(((CHWifiModule2NetWorkStatus) networkStatus).isNetWork()));
                final CHSesameProtocolMechStatus iotStatus = chWifiModule2.getMechStatus();
                ((Wm2SettingBinding) this.fragment.getBind()).iotStatusIcon.setSelected(iotStatus instanceof CHWifiModule2NetWorkStatus && Boolean.TRUE.equals(((CHWifiModule2NetWorkStatus) iotStatus).isIOTWork()));
                // The warning icon shows only when isAPCheck is exactly Boolean.FALSE; a null flag
                // hides it. The two indicators below copy the icons' selected state, so they must
                // be set after the icons.
                final CHSesameProtocolMechStatus apCheckStatus = chWifiModule2.getMechStatus();
                ((Wm2SettingBinding) this.fragment.getBind()).apCheckIcon.setVisibility(apCheckStatus instanceof CHWifiModule2NetWorkStatus && Boolean.FALSE.equals(((CHWifiModule2NetWorkStatus) apCheckStatus).isAPCheck()) ? View.VISIBLE : View.GONE);
                ((Wm2SettingBinding) this.fragment.getBind()).iotIndicator.setVisibility(((Wm2SettingBinding) this.fragment.getBind()).iotStatusIcon.isSelected() ? View.VISIBLE : View.GONE);
                ((Wm2SettingBinding) this.fragment.getBind()).networkIndicator.setVisibility(((Wm2SettingBinding) this.fragment.getBind()).networkStatusIcon.isSelected() ? View.VISIBLE : View.GONE);

                // A new callback on the same fragment receives the version result in case 1.
                chWifiModule2.getVersionTag(new Wm2SettingCallback(this.fragment, 1));

                return Unit.INSTANCE;
            }
            case 1: {
                final ResultWrapper res = (ResultWrapper) obj;

                final StringBuilder sb = new StringBuilder("version:");
                // On failure chResultState stays null, and StringBuilder appends a null String as
                // "null", so the posted text becomes "version:null".
                final CHResultState chResultState = (CHResultState) (res.value instanceof FailureResult ? null : res.value);
                sb.append(chResultState != null ? (String) chResultState.getData() : null);

                // postValue lets this callback run off the main thread.
                this.fragment.versionData.postValue(sb.toString());

                return Unit.INSTANCE;
            }
            case 2: {
                final ActionItem action = (ActionItem) obj;

                // Throws if action is null; the action is otherwise unused.
                Intrinsics.checkNotNullParameter(action, "action");

                // The deletion result comes back to case 3.
                this.fragment.getViewModel().deleteDevice(new Wm2SettingCallback(this.fragment, 3));

                return Unit.INSTANCE;
            }
            case 3: {
                final ResultWrapper res2 = (ResultWrapper) obj;
                // If the fragment is no longer attached, case 3 does nothing, neither navigating
                // nor showing the error.
                if (this.fragment.isAdded()) {
                    if (!(res2.value instanceof FailureResult)) {
                        NavHostFragment.findNavController(this.fragment).popBackStack();
                    }
                    // On failure the error is shown as a toast with its localized message and a
                    // fixed line is logged.
                    final Throwable error = ResultWrapper.exceptionOrNull(res2.value);
                    if (error != null) {
                        ToastUtil.show(this.fragment, error.getLocalizedMessage());
                        AppLog.log("hcia", "\u7121\u6cd5\u522a\u9664\u9470\u5319\u5009\u5eab:");
                    }
                }
                return Unit.INSTANCE;
            }
            case 4: {
                final ResultWrapper res4 = (ResultWrapper) obj;
                // Unlike case 3, only the back navigation is guarded by isAdded; the toast and log
                // below run even after the fragment is detached.
                if (!(res4.value instanceof FailureResult)) {
                    if (this.fragment.isAdded()) {
                        NavHostFragment.findNavController(this.fragment).popBackStack();
                    }
                }
                final Throwable error = ResultWrapper.exceptionOrNull(res4.value);
                if (error != null) {
                    ToastUtil.show(this.fragment, error.getLocalizedMessage());
                    AppLog.log("hcia", "\u7121\u6cd5\u522a\u9664\u9470\u5319\u5009\u5eab:");
                }
                return Unit.INSTANCE;
            }
            case 5: {
                ((Wm2SettingBinding) this.fragment.getBind()).infoText.setText((String) obj);
                return Unit.INSTANCE;
            }
            case 6: {
                final ActionItem action = (ActionItem) obj;

                Intrinsics.checkNotNullParameter(action, "action");

                // The key deletion result comes back to case 4.
                this.fragment.getViewModel().deleteDeviceKey(new Wm2SettingCallback(this.fragment, 4));

                return Unit.INSTANCE;
            }
            case 7: {
                final ActionItem action = (ActionItem) obj;

                Intrinsics.checkNotNullParameter(action, "action");

                // checkNotNull throws if the view model holds no device yet, and the cast then
                // requires a CHWifiModule2.
                final Object device = this.fragment.getViewModel().device.getValue();
                Intrinsics.checkNotNull(device);
                ((CHWifiModule2) device).updateFirmware(new StaticResponseDispatcher(26));

                return Unit.INSTANCE;
            }
            default: {

                final ResultWrapper res3 = (ResultWrapper) obj;

                // Same unwrapping as case 1, but without the "version:" prefix, so a failure posts
                // null.
                final CHResultState chResultState2 = (CHResultState) (res3.value instanceof FailureResult ? null : res3.value);

                this.fragment.versionData.postValue(chResultState2 != null ? (String) chResultState2.getData() : null);

                return Unit.INSTANCE;
            }
        }
    }
}
