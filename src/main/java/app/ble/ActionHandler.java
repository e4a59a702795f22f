/*
 * Routes one callback interface to many unrelated behaviours, chosen by an integer fixed when the
 * handler is built. Each instance carries two opaque objects whose real types depend on that
 * integer, and invoke casts them and its input to the types its branch expects, so a wrong pairing
 * fails with a ClassCastException only when the callback fires. Most branches take a
 * ResultWrapper, drop it when its value is a FailureResult, and otherwise hand work to the main
 * thread through View.post or runOnUiThread. Others react to a clicked view or a chosen dialog
 * action, launch background loaders, or build and return a request object instead of Unit.
 */
package app.ble;

import app.colorpicker.GuestKeyItem;
import app.colorpicker.HostTask;
import app.colorpicker.SettingHost;
import app.colorpicker.UserItem;
import app.device.util.AppUtils;
import app.devices.listeners.CardListLoader;
import app.devices.listeners.KeyboardCardsUpdateTask;
import app.devices.listeners.PassCodeListLoader;
import app.devices.listeners.PassCodeViewUpdater;
import app.devices.listeners.CardItem;
import app.devices.listeners.SesameResultMapper;
import app.runnable.DispatchRunnable;
import app.ui.common.TaskRunnable;

import logging.AppLog;
import app.toast.ToastUtil;
import keys.KeyUploadRecord;
import app.dialogitems.ActionItem;
import app.device.info.DeviceInfoHelper;

import kotlin.text.StringsKt;

import coroutines.Dispatch;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import scheduling.SchedulerDispatcher;

import androidx.core.app.NotificationManagerCompat;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import results.FailureResult;
import results.ResultWrapper;
import kotlin.Unit;

import uitasks.FragmentRunnable;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.view.View;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import co.elvotor.app.tabs.MainActivity;
import co.elvotor.app.tabs.devices.ScanNewDeviceFG;
import co.elvotor.app.tabs.devices.ssm2.setting.GuestKeyListFG;
import co.elvotor.app.tabs.devices.ssm2.setting.KeyQrCodeFG;
import co.elvotor.app.tabs.devices.ssm2.setting.SSM2SettingFG;
import co.elvotor.app.tabs.devices.ssm5.room.MainRoomSS5FG;
import co.elvotor.app.tabs.devices.ssm5.setting.SSM5SettingFG;
import co.elvotor.app.tabs.devices.ssmbot.setting.SesameBotSettingFG;
import co.elvotor.app.tabs.devices.ssmtouchpro.setting.SesameKeyboardCards;
import co.elvotor.app.tabs.devices.ssmtouchpro.setting.SesameKeyboardPassCode;
import co.elvotor.app.tabs.devices.ssmtouchpro.setting.SesameTouchProSettingFG;
import co.elvotor.app.tabs.devices.wm2.setting.WM2SettingFG;
import co.elvotor.server.CHDeviceInfor;
import co.elvotor.server.CHLoginAPIManager;
import co.elvotor.server.CHUser;
import co.elvotor.server.CHUserKey;
import co.elvotor.sesame.BaseApp;
import co.elvotor.sesame.BaseFG;
import co.elvotor.sesame.ble.SSM3ResponsePayload;
import co.elvotor.sesame.ble.os2.StaticResponseDispatcher;
import co.elvotor.sesame.ble.os3.CHHub3Device;
import co.elvotor.sesame.ble.os3.base.CHSesameOS3;
import co.elvotor.sesame.open.CHAccountManager;
import co.elvotor.sesame.open.CHBleManager;
import co.elvotor.server.CHResultState;
import co.elvotor.sesame.open.device.CHDevices;
import co.elvotor.sesame.open.device.CHSesame2;
import co.elvotor.sesame.open.device.CHSesame5;
import co.elvotor.sesame.open.device.CHSesameBike;
import co.elvotor.sesame.open.device.CHSesameBike2;
import co.elvotor.sesame.open.device.CHSesameBot;
import co.elvotor.sesame.open.device.CHSesameBot2;
import co.elvotor.sesame.open.device.CHSesameBotMechSettings;
import co.elvotor.sesame.open.device.CHSesameLock;
import co.elvotor.sesame.open.device.CHSesameTouchPro;
import co.elvotor.sesame.open.device.CHWifiModule2;
import co.elvotor.sesame.open.device.MatterProductModel;
import co.elvotor.sesame.server.dto.CHGuestKey;
import co.elvotor.sesame.server.dto.CHGuestKeyCut;
import co.elvotor.sesame.server.dto.CHRemoveGuestKeyRequest;
import co.elvotor.sesame.server.dto.CHRemoveSignKeyRequest;
import co.elvotor.sesame.server.dto.CHcfp;
import co.receiver.widget.MessagingIntentService;
import co.receiver.widget.SesameForegroundService;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import ui.binding.CardSettingBinding;
import ui.binding.GuestKeyListBinding;
import ui.binding.PassCodeSettingBinding;
import ui.binding.SettingsPageBinding;
import ui.binding.ScrollPanelBinding;

/** One-argument callback whose behaviour is picked by {@code kind}; each case handles one async result or UI action. */
public final class ActionHandler implements functions.Function {
    /**
     * Selects the branch in invoke; any value without its own case, negatives included, falls
     * through to the default branch that finishes device registration.
     */
    public final int kind;
    /**
     * Usually the fragment, host or service the result is delivered to, but in some branches a
     * callback, a device, an intent or a counter; its runtime type must match what the chosen
     * branch casts it to.
     */
    public final Object target;
    /**
     * Extra per-branch data such as a device, an id string, a list row or a holder to write into;
     * it may be null only where the branch never dereferences it.
     */
    public final Object argument;

    /**
     * Parameter order (receiver, type, payload) differs from field order: receiver becomes target
     * and payload becomes argument.
     */
    public ActionHandler(Object receiver, int type, Object payload) {
        kind = type;
        target = receiver;
        argument = payload;
    }

    /**
     * Returns Unit.INSTANCE from every branch except 14 through 24, which return whatever their
     * static request builder returns; the type of the input is fixed by the branch, not checked
     * against the caller.
     */
    @Override
    public final Object invoke(Object wrapped) {
        switch (kind) {
            case 0: { 
                ResultWrapper resultWrapper = (ResultWrapper) wrapped;
                Object value = resultWrapper.value;
                if (!(value instanceof FailureResult)) {
                    CHResultState state = (CHResultState) value;
                    GuestKeyListFG fg = (GuestKeyListFG) target;
                    GuestKeyListBinding b = (GuestKeyListBinding) fg.getBind();
                    CHGuestKeyCut cut = (CHGuestKeyCut) argument;
                    // On success a FragmentRunnable carrying the guest key cut is queued through
                    // the key list view so the list change runs on the main thread; a failed
                    // result is dropped with no feedback.
                    b.keyList.post(new FragmentRunnable(fg, 2, cut));
                }
                return Unit.INSTANCE;
            }

            case 1: { 
                ResultWrapper resultWrapper = (ResultWrapper) wrapped;
                Object value = resultWrapper.value;
                if (!(value instanceof FailureResult)) {
                    CHResultState state = (CHResultState) value;
                    // MainActivity.instance is read statically and must be set when the result
                    // arrives, otherwise checkNotNull throws and the QR fragment never gets the
                    // result.
                    Activity act = MainActivity.instance;
                    Intrinsics.checkNotNull(act);
                    CHDevices dev = (CHDevices) argument;
                    KeyQrCodeFG fg = (KeyQrCodeFG) target;
                    TaskRunnable r = new TaskRunnable(fg, dev, state, 1);
                    act.runOnUiThread(r);
                }
                return Unit.INSTANCE;
            }

            case 2: { 
                ResultWrapper resultWrapper = (ResultWrapper) wrapped;
                Object value = resultWrapper.value;
                if (!(value instanceof FailureResult)) {
                    CHResultState state = (CHResultState) value;
                    // The result, the first switch and the Sesame2 go to a SettingResultTask
                    // posted on that switch, so view work runs on the main thread even if this
                    // callback fires on a background thread.
                    BaseFG fg = (SSM2SettingFG) target;
                    SettingsPageBinding b = (SettingsPageBinding) fg.getBind();
                    View v = b.firstSwitch;
                    CHSesame2 ctx = (CHSesame2) argument;
                    SettingResultTask r = new SettingResultTask(fg, state, v, ctx, 0);
                    v.post(r);
                }
                return Unit.INSTANCE;
            }

            case 3: { 
                ResultWrapper resultWrapper = (ResultWrapper) wrapped;
                Object value = resultWrapper.value;
                if (!(value instanceof FailureResult)) {
                    CHResultState state = (CHResultState) value;
                    SSM2SettingFG fg = (SSM2SettingFG) target;
                    SettingsPageBinding b = (SettingsPageBinding) fg.getBind();
                    // Posting through the second switch only borrows its message queue;
                    // TaskRunnable kind 2 receives the fragment, the result state and the text
                    // from argument.
                    View v = b.secondSwitch;
                    String text = (String) argument;
                    TaskRunnable r = new TaskRunnable(fg, state, text, 2);
                    v.post(r);
                }
                return Unit.INSTANCE;
            }

            case 4: { 
                View v = (View) wrapped;
                // Click handler: the input is the clicked view, and the phone vibrates as
                // immediate feedback before the Sesame5 toggle is sent with a
                // StaticResponseDispatcher as its result callback.
                Intrinsics.checkNotNullParameter(v, "it");
                BaseApp.Companion companion = BaseApp.Companion;
                MainRoomSS5FG fg = (MainRoomSS5FG) target;
                Context ctx = fg.requireContext();
                Intrinsics.checkNotNullExpressionValue(ctx, "requireContext(...)");
                companion.vibrateDevice(ctx);
                CHSesame5 sesame = (CHSesame5) argument;
                StaticResponseDispatcher dispatcher = new StaticResponseDispatcher(26);
                co.elvotor.sesame.open.device.Sesame5Defaults.toggle(sesame, null, dispatcher, 1, null);
                return Unit.INSTANCE;
            }

            case 5: { 
                ResultWrapper resultWrapper = (ResultWrapper) wrapped;
                Object value = resultWrapper.value;
                if (!(value instanceof FailureResult)) {
                    CHResultState resultState = (CHResultState) value;
                    SSM5SettingFG fg = (SSM5SettingFG) target;
                    SettingsPageBinding binding = (SettingsPageBinding) fg.getBind();
                    View secondSwitch = binding.secondSwitch;
                    String argumentData = (String) argument;
                    // Same flow as the Sesame2 text branch, but for the SSM5 settings screen with
                    // TaskRunnable kind 4.
                    TaskRunnable runnable = new TaskRunnable(fg, resultState, argumentData, 4);
                    secondSwitch.post(runnable);
                }
                return Unit.INSTANCE;
            }

            case 6: { 
                ResultWrapper resultWrapper = (ResultWrapper) wrapped;
                // Unlike its neighbours this branch never inspects the result, so the mechanical
                // settings are posted to the title view whether the call succeeded or failed.
                BaseFG fg = (SesameBotSettingFG) target;
                ScrollPanelBinding binding = (ScrollPanelBinding) fg.getBind();
                View titleView = binding.titleText;
                CHSesameBotMechSettings settings = (CHSesameBotMechSettings) argument;
                TaskRunnable runnable = new TaskRunnable(titleView, fg, settings, 5);
                titleView.post(runnable);
                return Unit.INSTANCE;
            }

            case 7: { 
                ResultWrapper resultWrapper = (ResultWrapper) wrapped;
                Object value = resultWrapper.value;
                if (!(value instanceof FailureResult)) {
                    CHResultState resultState = (CHResultState) value;
                    String data = (String) resultState.getData();
                    // A data value of exactly "BLE" only logs; any other value, null included
                    // since areEqual treats null as unequal to "BLE", takes the IoT path below.
                    AppLog.debug("ferris", "cards res: " + data);
                    String data2 = (String) resultState.getData();
                    if (Intrinsics.areEqual(data2, "BLE")) {
                        AppLog.debug("ferris", "BLE");
                    } else {
                        SesameKeyboardCards fg = (SesameKeyboardCards) target;
                        ToastUtil.showToast(fg, "等待 IoT 数据");
                        // The card list is cleared before the refresh is posted and the loader
                        // launched, so the screen first shows an empty list and the loader fills a
                        // fresh one instead of appending to stale entries.
                        fg.cards.clear();

                        CardSettingBinding binding = (CardSettingBinding) fg.getBind();
                        View recycler = binding.cardList;
                        KeyboardCardsUpdateTask updateTask = new KeyboardCardsUpdateTask(fg, 2);
                        recycler.post(updateTask);

                        LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(fg);
                        SchedulerDispatcher dispatcher = Dispatch.background;
                        String id = (String) argument;
                        CardListLoader task = new CardListLoader(fg, id, data, null);
                        // The loader runs on the background dispatcher inside the fragment's
                        // lifecycle scope, so it is cancelled when that lifecycle is destroyed; it
                        // receives the device id from argument and the raw result data.
                        BuildersKt.launch(lifecycleScope, dispatcher, CoroutineStart.DEFAULT, task);
                    }
                }
                return Unit.INSTANCE;
            }

            case 8: { 
                ResultWrapper resultWrapper = (ResultWrapper) wrapped;
                // A failure is only logged here; the shared holder below keeps whatever value it
                // had before.
                Throwable exception = ResultWrapper.getError(resultWrapper.value);
                if (exception != null) {
                    String msg = exception.getMessage();
                    AppLog.debug("ferris", "获取数据失败: " + msg);
                }

                Object value = resultWrapper.value;
                if (!(value instanceof FailureResult)) {
                    CHResultState resultState = (CHResultState) value;
                    Ref.ShortRef counter = (Ref.ShortRef) target;
                    // Masking with 0xFFFF reads the short counter as unsigned, so a stored -1 logs
                    // as 65535 and every logged value lies in 0..65535.
                    int retryCount = counter.element & 0xFFFF;
                    String data = (String) resultState.getData();
                    String log = "重试次数: " + retryCount + "; 数据: " + data;
                    AppLog.debug("ferris", log);

                    Object stateValue = resultState.getData();
                    Ref.ObjectRef refHolder = (Ref.ObjectRef) argument;
                    // Writing the data into the shared ObjectRef is how the result leaves this
                    // callback; code holding the same ref reads it from element.
                    refHolder.element = stateValue;
                }
                return Unit.INSTANCE;
            }

            case 9: { 
                ResultWrapper resultWrapper = (ResultWrapper) wrapped;
                Object value = resultWrapper.value;
                if (!(value instanceof FailureResult)) {
                    CHResultState resultState = (CHResultState) value;
                    String data = (String) resultState.getData();
                    AppLog.debug("ferris", "passcode res: " + data);
                    String data2 = (String) resultState.getData();
                    if (Intrinsics.areEqual(data2, "BLE")) {
                        AppLog.debug("ferris", "BLE");
                    } else {
                        // Mirrors the card branch for pass codes: the same "BLE" check, then
                        // clearing, a posted refresh and a background PassCodeListLoader.
                        SesameKeyboardPassCode fg = (SesameKeyboardPassCode) target;
                        ToastUtil.showToast(fg, "等待 IoT 数据");
                        fg.passCodes.clear();

                        PassCodeSettingBinding binding = (PassCodeSettingBinding) fg.getBind();
                        View recycler = binding.passCodeList;
                        PassCodeViewUpdater updater = new PassCodeViewUpdater(fg, 2);
                        recycler.post(updater);

                        LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(fg);
                        SchedulerDispatcher dispatcher = Dispatch.background;
                        String id = (String) argument;
                        PassCodeListLoader loader = new PassCodeListLoader(fg, id, data, null);
                        BuildersKt.launch(lifecycleScope, dispatcher, CoroutineStart.DEFAULT, loader);
                    }
                }
                return Unit.INSTANCE;
            }

            case 10: { 
                ActionItem action = (ActionItem) wrapped;
                Intrinsics.checkNotNullParameter(action, "action");
                SesameTouchProSettingFG fg = (SesameTouchProSettingFG) target;
                // The selected device must be present in the view model or checkNotNull throws
                // before anything is removed; the card row's id names the entry removed from the
                // Touch Pro.
                Object device = fg.getDeviceViewModel().selectedDevice.getValue();
                Intrinsics.checkNotNull(device);
                CHSesameTouchPro module = (CHSesameTouchPro) device;
                String id = ((CardItem) argument).id;
                SesameResultMapper mapper = new SesameResultMapper(5);
                module.removeSesame(id, mapper);
                return Unit.INSTANCE;
            }

            case 11: { 
                ActionItem action = (ActionItem) wrapped;
                Intrinsics.checkNotNullParameter(action, "action");
                WM2SettingFG fg = (WM2SettingFG) target;
                // Same removal for a WiFi module, except argument is already the id string rather
                // than a row object.
                Object device = fg.getDeviceViewModel().selectedDevice.getValue();
                Intrinsics.checkNotNull(device);
                CHWifiModule2 module = (CHWifiModule2) device;
                String id = (String) argument;
                SesameResultMapper mapper = new SesameResultMapper(7);
                module.removeSesame(id, mapper);
                return Unit.INSTANCE;
            }

            case 12: { 
                ResultWrapper resultWrapper = (ResultWrapper) wrapped;
                int timeMs = MessagingIntentService.counter;
                Object value = resultWrapper.value;
                if (!(value instanceof FailureResult)) {
                    CHResultState resultState = (CHResultState) value;
                    // Handles a widget intent against the device list in the result data; the data
                    // is iterated as devices and also read as a List for its size, so it must be
                    // both.
                    for (CHDevices device : (Iterable<CHDevices>) resultState.getData()) {
                        UUID loggedId = device.getDeviceId();
                        int listSize = ((List) resultState.getData()).size();
                        boolean widgetEnabled = DeviceInfoHelper.isWidgetEnabled(device);
                        Intent logIntent = (Intent) target;
                        // target is the intent and may be null; then every action is null and no
                        // open, close or toggle branch matches, leaving only the logging and the
                        // scan.
                        String actionName = logIntent != null ? logIntent.getAction() : null;
                        String log = "" + loggedId + "---" + listSize + "-----" + widgetEnabled + "---" + actionName;
                        AppLog.debug("onHandleIntent", log);

                        if (device instanceof CHSesameLock) {
                            if (DeviceInfoHelper.isWidgetEnabled(device)) {
                                // A lock with no shadow status yet starts a BLE scan; the command
                                // below is still sent in the same pass without waiting for the
                                // scan.
                                if (device.getDeviceShadowStatus() == null) {
                                    CHBleManager.INSTANCE.enableScan(true, new SesameResultMapper(13));
                                }

                                MessagingIntentService svc = (MessagingIntentService) argument;
                                Intent intent = (Intent) target;
                                String act = intent != null ? intent.getAction() : null;
                                // Actions are matched as case-sensitive substrings with open_all
                                // tested first, so an action containing both words opens; every
                                // widget-enabled lock in the list gets the same open or close
                                // command.
                                if (act != null && StringsKt.contains(act, "open_all", false)) {
                                    svc.getClass();
                                    MessagingIntentService.operateLock(device, true);
                                } else {
                                    Intent intent2 = (Intent) target;
                                    String act2 = intent2 != null ? intent2.getAction() : null;
                                    if (act2 != null && StringsKt.contains(act2, "close_all", false)) {
                                        svc.getClass();
                                        MessagingIntentService.operateLock(device, false);
                                    } else {
                                        Intent intent3 = (Intent) target;
                                        String act3 = intent3 != null ? intent3.getAction() : null;
                                        StringBuilder stringBuilder = new StringBuilder();
                                        stringBuilder.append("toggle_ssm");
                                        UUID deviceId = device.getDeviceId();
                                        stringBuilder.append(deviceId != null ? deviceId.hashCode() : 0);
                                        // The per-device action is "toggle_ssm" followed by the
                                        // device id's hashCode, or 0 when the id is null; for
                                        // example an id whose hashCode is -42 matches only the
                                        // action "toggle_ssm-42", and here exact equality is
                                        // required.
                                        String target = stringBuilder.toString();
                                        if (Intrinsics.areEqual(act3, target)) {
                                            // The type tests are separate ifs rather than an else
                                            // chain, so a device is toggled once for each listed
                                            // type it is an instance of; each call uses
                                            // SesameResultMapper kind 13 as its callback.
                                            if (device instanceof CHSesame5) {
                                                CHSesame5 s5 = (CHSesame5) device;
                                                SesameResultMapper mapper = new SesameResultMapper(13);
                                                co.elvotor.sesame.open.device.Sesame5Defaults.toggle(s5, null, mapper, 1, null);
                                            }
                                            if (device instanceof CHSesame2) {
                                                CHSesame2 s2 = (CHSesame2) device;
                                                SesameResultMapper mapper2 = new SesameResultMapper(13);
                                                co.elvotor.sesame.open.device.Sesame2Defaults.toggle(s2, null, mapper2, 1, null);
                                            }
                                            if (device instanceof CHSesameBike) {
                                                CHSesameBike bike = (CHSesameBike) device;
                                                SesameResultMapper mapper3 = new SesameResultMapper(13);
                                                co.elvotor.sesame.open.device.BikeDefaults.toggle(bike, null, mapper3, 1, null);
                                            }
                                            if (device instanceof CHSesameBike2) {
                                                CHSesameBike2 bike2 = (CHSesameBike2) device;
                                                SesameResultMapper mapper4 = new SesameResultMapper(13);
                                                co.elvotor.sesame.open.device.Bike2Defaults.toggle(bike2, null, mapper4, 1, null);
                                            }
                                            if (device instanceof CHSesameBot) {
                                                CHSesameBot bot = (CHSesameBot) device;
                                                SesameResultMapper mapper5 = new SesameResultMapper(13);
                                                co.elvotor.sesame.open.device.BotDefaults.toggle(bot, null, mapper5, 1, null);
                                            }
                                            if (device instanceof CHSesameBot2) {
                                                CHSesameBot2 bot2 = (CHSesameBot2) device;
                                                SesameResultMapper mapper6 = new SesameResultMapper(13);
                                                co.elvotor.sesame.open.device.Bot2Defaults.toggle(bot2, null, mapper6, 1, null);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                return Unit.INSTANCE;
            }

            case 13: {
                ResultWrapper resultWrapper = (ResultWrapper) wrapped;
                boolean enabled = SesameForegroundService.running;
                Object value = resultWrapper.value;
                co.elvotor.server.CHResultState state = (value instanceof FailureResult)
                        ? null : (co.elvotor.server.CHResultState) value;
                // Geofence check: a failed result or a null location does nothing.
                if (state != null) {
                    Location location = (Location) state.getData();
                    if (location != null) {
                        float[] results = new float[1];
                        CHDevices device = (CHDevices) target;
                        // distanceBetween writes the distance in meters between the device's
                        // stored position and the reported location into results[0].
                        Location.distanceBetween(
                                DeviceInfoHelper.getLatitude(device),
                                DeviceInfoHelper.getLongitude(device),
                                location.getLatitude(),
                                location.getLongitude(),
                                results);
                        // Only a distance strictly greater than the stored radius counts as out of
                        // range; for example radius 100 with distance 150 notifies, while exactly
                        // 100 does not. This branch only ever sets the flag to true.
                        if (results[0] > DeviceInfoHelper.getRadius(device)) {
                            DeviceInfoHelper.setOutOfRange(device, true);
                            SesameForegroundService svc = (SesameForegroundService) argument;
                            Context base = svc.getBaseContext();
                            Context app = base.getApplicationContext();
                            NotificationManagerCompat notifyMgr = NotificationManagerCompat.from(app);
                            // Using the device id's hashCode as notification id makes a later
                            // alert for the same device replace the earlier one instead of
                            // stacking; every device with a null id shares id 0.
                            int notifId = (device.getDeviceId() != null) ? device.getDeviceId().hashCode() : 0;
                            Context base2 = svc.getBaseContext();
                            Context app2 = base2.getApplicationContext();
                            Intrinsics.checkNotNullExpressionValue(app2, "getApplicationContext(...)");
                            notifyMgr.notify(notifId, ToastUtil.buildNotification(device, app2));
                        }
                    }
                }
                return Unit.INSTANCE;
            }

            // Cases 14 to 24 forward to static request builders and return their result instead of
            // Unit. The order of target, argument and input differs from case to case, so
            // whoever builds the handler must follow the cast order here.
            case 14: { 
                return CHLoginAPIManager.putKeyRequest(
                        (CHDeviceInfor) target,
                        (functions.Function) argument,
                        (CHLoginAPIManager) wrapped);
            }

            case 15: { 
                return CHLoginAPIManager.userKeyRequest(
                        (CHUserKey) target,
                        (functions.Function) argument,
                        (CHLoginAPIManager) wrapped);
            }

            case 16: { 
                return CHLoginAPIManager.keyListRequest(
                        (List) target,
                        (functions.Function) argument,
                        (CHLoginAPIManager) wrapped);
            }

            // Here the callback comes from target and the device from argument, the reverse of the
            // order used two cases below.
            case 17: { 
                return CHHub3Device.handleResponse(
                        (functions.Function) target,
                        (CHHub3Device) argument,
                        (SSM3ResponsePayload) wrapped);
            }

            case 18: { 
                return CHHub3Device.handleMatterResponse(
                        (MatterProductModel) target,
                        (functions.Function) argument,
                        (SSM3ResponsePayload) wrapped);
            }

            case 19: { 
                return CHSesameOS3.handleResponse(
                        (CHSesameOS3) target,
                        (functions.Function) argument,
                        (SSM3ResponsePayload) wrapped);
            }

            case 20: { 
                return CHAccountManager.guestKeyRequest(
                        (CHGuestKey) target,
                        (functions.Function) argument,
                        (CHAccountManager) wrapped);
            }

            case 21: { 
                return CHAccountManager.removeGuestKeyRequest(
                        (CHRemoveGuestKeyRequest) target,
                        (functions.Function) argument,
                        (CHAccountManager) wrapped);
            }

            // Unlike its neighbours the second value is a String, not a callback.
            case 22: { 
                return CHAccountManager.deviceRequest(
                        (CHDevices) target,
                        (String) argument,
                        (CHAccountManager) wrapped);
            }

            case 23: { 
                return CHAccountManager.removeSignKeyRequest(
                        (CHRemoveSignKeyRequest) target,
                        (functions.Function) argument,
                        (CHAccountManager) wrapped);
            }

            case 24: { 
                return CHAccountManager.cfpRequest(
                        (CHcfp) target,
                        (functions.Function) argument,
                        (CHAccountManager) wrapped);
            }

            case 25: {
                ResultWrapper resultWrapper = (ResultWrapper) wrapped;
                Object value = resultWrapper.value;
                if (!(value instanceof FailureResult)) {
                    CHResultState resultState = (CHResultState) value;
                    // Builds a flat guest-key list: each key cut becomes a row, followed directly
                    // by rows for the users holding it.
                    Object[] guestKeyCuts = (Object[]) resultState.getData();
                    for (Object obj : (Object[]) guestKeyCuts) {
                        SettingHost host = (SettingHost) target;
                        CHGuestKeyCut cut = (CHGuestKeyCut) obj;
                        GuestKeyItem item = new GuestKeyItem(cut);
                        host.items.add(item);

                        // argument must be a result state whose data is an array of users; it is
                        // read again for every key cut.
                        Object[] allUsers = (Object[]) ((co.elvotor.server.CHResultState) argument).getData();
                        ArrayList filtered = new ArrayList();
                        for (Object userObj : allUsers) {
                            CHUser user = (CHUser) userObj;
                            Integer level = user.getKeyLevel();
                            // Only users at key level 2 are matched, and a user matches when the
                            // key id contains that user's gtag as a substring; a level-2 user with
                            // a null gtag makes checkNotNull throw and aborts the whole list.
                            if (level != null && level == 2) {
                                String guestKeyId = cut.getGuestKeyId();
                                String gtag = user.getGtag();
                                Intrinsics.checkNotNull(gtag);
                                if (StringsKt.contains(guestKeyId, gtag, false)) {
                                    filtered.add(userObj);
                                }
                            }
                        }

                        // Users holding this guest key follow its row, numbered from the key's running count.
                        for (CHUser user : (ArrayList<CHUser>) filtered) {
                            UserItem userItem = new UserItem(user);
                            // Post-increment gives the row the current count and then advances it;
                            // for example with count at 0 and two matching users the rows get
                            // indexes 0 and 1, each with total 2, and count ends at 2.
                            userItem.index = item.count++;
                            userItem.total = filtered.size();
                            host.items.add(userItem);
                        }
                    }

                    SettingHost host = (SettingHost) target;
                    View root = host.getView();
                    // When getView returns null the refresh is skipped, but the rows stay added to
                    // host.items.
                    if (root != null) {
                        HostTask runnable = new HostTask(host, 4);
                        root.post(runnable);
                    }
                }
                return Unit.INSTANCE;
            }

            case 26: {
                ActionItem actionItem = (ActionItem) wrapped;
                Intrinsics.checkNotNullParameter(actionItem, "action");
                SettingHost host = (SettingHost) target;
                // keyLevel and guestKeyId are stored in the shared view model before navigating,
                // so the destination screen reads the chosen key from there.
                host.getDeviceViewModel().keyLevel = 2;
                GuestKeyItem guestKey = (GuestKeyItem) argument;
                String key = guestKey.keyCut.getGuestKeyId();
                host.getDeviceViewModel().guestKeyId = key;
                AppUtils.navigate(host, 2131296348);
                return Unit.INSTANCE;
            }

            case 27: {
                ResultWrapper resultWrapper = (ResultWrapper) wrapped;
                Object value = resultWrapper.value;
                if (!(value instanceof FailureResult)) {
                    co.elvotor.server.CHResultState resultState = (co.elvotor.server.CHResultState) value;
                    SettingHost host = (SettingHost) target;
                    View root = host.getView();
                    if (root != null) {
                        // On success the follow-up is posted through a fixed button found in the
                        // host's view; if the view or button is gone, the success is dropped.
                        View button = root.findViewById(2131296604);
                        if (button != null) {
                            UserItem user = (UserItem) argument;
                            DispatchRunnable runnable = new DispatchRunnable(host, 18, user);
                            button.post(runnable);
                        }
                    }
                }
                return Unit.INSTANCE;
            }

            case 28: {
                ResultWrapper resultWrapper = (ResultWrapper) wrapped;
                Object value = resultWrapper.value;
                if (!(value instanceof FailureResult)) {
                    co.elvotor.server.CHResultState resultState = (co.elvotor.server.CHResultState) value;
                    SettingHost host = (SettingHost) target;
                    View root = host.getView();
                    if (root != null) {
                        View button = root.findViewById(2131296604);
                        if (button != null) {
                            // Same as the previous branch but with DispatchRunnable kind 19 and a
                            // CHUser instead of a list row.
                            CHUser user = (CHUser) argument;
                            DispatchRunnable runnable = new DispatchRunnable(host, 19, user);
                            button.post(runnable);
                        }
                    }
                }
                return Unit.INSTANCE;
            }

            default: {
                ResultWrapper resultWrapper = (ResultWrapper) wrapped;
                Object value = resultWrapper.value;
                boolean isSuccess = !(value instanceof FailureResult);

                ScanNewDeviceFG fg = (ScanNewDeviceFG) target;
                if (isSuccess) {
                    CHResultState state = (CHResultState) value;
                    // Registration continues only while the fragment is still added and not
                    // detached, so a result that arrives after the screen is gone does not touch
                    // the device.
                    if (fg.isAdded() && !fg.isDetached()) {
                        byte[] tag = KeyUploadRecord.newHistoryTag();
                        StaticResponseDispatcher dispatcher = new StaticResponseDispatcher(26);
                        CHDevices device = (CHDevices) argument;
                        // A fresh history tag is written to the device before it is marked
                        // registered at key level 0 and the device list is refreshed.
                        device.setHistoryTag(tag, dispatcher);

                        DeviceInfoHelper.setKeyLevel(device, 0);
                        DeviceInfoHelper.setRegistered(device, true);

                        fg.getListViewModel().refreshDevices();

                        CHLoginAPIManager apiManager = CHLoginAPIManager.INSTANCE;
                        // The user key is uploaded with the device's key, stored name and order,
                        // with a StaticResponseDispatcher as callback; its outcome is not awaited
                        // here.
                        apiManager.putKey(KeyUploadRecord.buildUserKey(device.getKey(),
                                DeviceInfoHelper.getStoredName(device), DeviceInfoHelper.getStoredOrder(device), null),
                                new StaticResponseDispatcher(26));

                        Activity act = fg.getActivity();
                        if (act != null) {
                            // The last UI step needs an attached activity; with none, the
                            // registration steps above still stand but the follow-up never runs.
                            DispatchRunnable r = new DispatchRunnable(fg, 25, device);
                            act.runOnUiThread(r);
                        }
                    }
                }

                // This error check runs after the success branch and independently of it; only an
                // ApiClientException with status code 0 shows the connection toast, and other
                // failures pass without feedback.
                Throwable error = ResultWrapper.getError(resultWrapper.value);
                if (error != null && error instanceof com.amazonaws.mobileconnectors.apigateway.ApiClientException) {
                    int status = ((com.amazonaws.mobileconnectors.apigateway.ApiClientException) error).getStatusCode();
                    if (status == 0) {
                        ToastUtil.showToast(fg, "Please connect to the Internet");
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
