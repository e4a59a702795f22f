/*
 * Receives device callbacks on behalf of the settings fragment it is built with. Most callbacks
 * hand their arguments unchanged, with this delegate, to the library's default implementations.
 * Three do their own work: a status change refreshes the fragment and connects when the device
 * reports ReceivedAdV, a mechanical status update posts a ViewUpdateTask to one view, and a key
 * map change launches TouchProCardListRefresher and submits the map's keys back to the fragment.
 */
package app.devices.listeners;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import logging.AppLog;
import app.tasks.ViewUpdateTask;
import co.elvotor.app.tabs.devices.ssmtouchpro.setting.SesameTouchProSettingFG;
import co.elvotor.sesame.ble.os2.StaticResponseDispatcher;
import co.elvotor.sesame.ble.os3.CHSesameTouchFace;
import co.elvotor.sesame.open.device.CHDeviceStatus;
import co.elvotor.sesame.open.device.CHDevices;
import co.elvotor.sesame.open.device.CHSesameConnector;
import co.elvotor.sesame.open.device.CHSesameTouchProDelegate;
import co.elvotor.sesame.open.device.CHSesameTouchProDelegateDefaults;
import co.elvotor.sesame.server.dto.ChSubCfp;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class TouchProDelegate implements CHSesameTouchProDelegate {
    public final SesameTouchProSettingFG fragment;

    @Override
    public final void onBleDeviceStatusChanged(final CHDevices chDevices, final CHDeviceStatus deviceStatus, final CHDeviceStatus chDeviceStatus) {
        Intrinsics.checkNotNullParameter((Object) chDevices, "device");
        Intrinsics.checkNotNullParameter((Object) deviceStatus, "status");
        this.fragment.updateViews();
        this.fragment.showStatus(deviceStatus, chDevices);
        // Tests the device's current status rather than the status argument, and connects only
        // when it equals ReceivedAdV.
        if (chDevices.getDeviceStatus() == CHDeviceStatus.ReceivedAdV) {
            chDevices.connect(new StaticResponseDispatcher(26));
        }
        AppLog.info("onSSM2KeysChanged", "onBleDeviceStatusChanged---");
    }

    @Override
    public final void onCardChanged(final CHSesameConnector chSesameConnector, final String s, final String s2, final byte b) {
        // This callback and the other card, face, finger, keyboard and palm callbacks pass their
        // arguments unchanged to the matching default handlers, with this delegate as the first
        // argument.
        CHSesameTouchProDelegateDefaults.onCardChanged(this, chSesameConnector, s, s2, b);
    }

    @Override
    public final void onCardDelete(final CHSesameConnector chSesameConnector, final String s) {
        CHSesameTouchProDelegateDefaults.onCardDelete(this, chSesameConnector, s);
    }

    @Override
    public final void onCardModeChanged(final CHSesameConnector chSesameConnector, final byte b) {
        CHSesameTouchProDelegateDefaults.onCardModeChanged(this, chSesameConnector, b);
    }

    @Override
    public final void onCardReceive(final CHSesameConnector chSesameConnector, final String s, final String s2, final byte b) {
        CHSesameTouchProDelegateDefaults.onCardReceive(this, chSesameConnector, s, s2, b);
    }

    @Override
    public final void onCardReceiveEnd(final CHSesameConnector chSesameConnector) {
        CHSesameTouchProDelegateDefaults.onCardReceiveEnd(this, chSesameConnector);
    }

    @Override
    public final void onCardReceiveStart(final CHSesameConnector chSesameConnector) {
        CHSesameTouchProDelegateDefaults.onCardReceiveStart(this, chSesameConnector);
    }

    @Override
    public final void onFaceModeChanged(final CHSesameConnector chSesameConnector, final byte b) {
        CHSesameTouchProDelegateDefaults.onFaceModeChanged(this, chSesameConnector, b);
    }

    @Override
    public final void onFaceReceive(final CHSesameConnector chSesameConnector, final CHSesameTouchFace chSesameTouchFace) {
        CHSesameTouchProDelegateDefaults.onFaceReceive(this, chSesameConnector, chSesameTouchFace);
    }

    @Override
    public final void onFingerDelete(final CHSesameConnector chSesameConnector, final String s) {
        CHSesameTouchProDelegateDefaults.onFingerDelete(this, chSesameConnector, s);
    }

    @Override
    public final void onFingerModeChange(final CHSesameConnector chSesameConnector, final byte b) {
        CHSesameTouchProDelegateDefaults.onFingerModeChange(this, chSesameConnector, b);
    }

    @Override
    public final void onFingerPrintChanged(final CHSesameConnector chSesameConnector, final String s, final String s2, final byte b) {
        CHSesameTouchProDelegateDefaults.onFingerPrintChanged(this, chSesameConnector, s, s2, b);
    }

    @Override
    public final void onFingerPrintReceive(final CHSesameConnector chSesameConnector, final String s, final String s2, final byte b) {
        CHSesameTouchProDelegateDefaults.onFingerPrintReceive(this, chSesameConnector, s, s2, b);
    }

    @Override
    public final void onFingerPrintReceiveEnd(final CHSesameConnector chSesameConnector) {
        CHSesameTouchProDelegateDefaults.onFingerPrintReceiveEnd(this, chSesameConnector);
    }

    @Override
    public final void onFingerPrintReceiveStart(final CHSesameConnector chSesameConnector) {
        CHSesameTouchProDelegateDefaults.onFingerPrintReceiveStart(this, chSesameConnector);
    }

    @Override
    public final void onKeyBoardChanged(final CHSesameConnector chSesameConnector, final String s, final String s2, final byte b) {
        CHSesameTouchProDelegateDefaults.onKeyBoardChanged(this, chSesameConnector, s, s2, b);
    }

    @Override
    public final void onKeyBoardDelete(final CHSesameConnector chSesameConnector, final String s) {
        CHSesameTouchProDelegateDefaults.onKeyBoardDelete(this, chSesameConnector, s);
    }

    @Override
    public final void onKeyBoardModeChange(final CHSesameConnector chSesameConnector, final byte b) {
        CHSesameTouchProDelegateDefaults.onKeyBoardModeChange(this, chSesameConnector, b);
    }

    @Override
    public final void onKeyBoardReceive(final CHSesameConnector chSesameConnector, final String s, final String s2, final byte b) {
        CHSesameTouchProDelegateDefaults.onKeyBoardReceive(this, chSesameConnector, s, s2, b);
    }

    @Override
    public final void onKeyBoardReceiveEnd(final CHSesameConnector chSesameConnector) {
        CHSesameTouchProDelegateDefaults.onKeyBoardReceiveEnd(this, chSesameConnector);
    }

    @Override
    public final void onKeyBoardReceiveStart(final CHSesameConnector chSesameConnector) {
        CHSesameTouchProDelegateDefaults.onKeyBoardReceiveStart(this, chSesameConnector);
    }

    @Override
    public final void onMechStatus(final CHDevices p) {
        Intrinsics.checkNotNullParameter((Object) p, "device");
        final androidx.fragment.app.Fragment fragment = this.fragment;
        // getView is null when the fragment has no view, before it is created or after it is
        // destroyed; the update is then dropped.
        final View view = fragment.getView();
        if (view != null) {
            // The found view serves only as a post target; if it is missing, the ViewUpdateTask
            // with kind 21 and the device is never posted.
            final View viewById = (TextView) view.findViewById(2131296451);
            if (viewById != null) {
                viewById.post((Runnable) new ViewUpdateTask(fragment, 21, p));
            }
        }
    }

    @Override
    public final void onPalmModeChanged(final CHSesameConnector chSesameConnector, final byte b) {
        CHSesameTouchProDelegateDefaults.onPalmModeChanged(this, chSesameConnector, b);
    }

    @Override
    public final void onPalmReceive(final CHSesameConnector chSesameConnector, final CHSesameTouchFace chSesameTouchFace) {
        CHSesameTouchProDelegateDefaults.onPalmReceive(this, chSesameConnector, chSesameTouchFace);
    }

    @Override
    public final void onSSM2KeysChanged(final CHSesameConnector p, final Map list) {
        Intrinsics.checkNotNullParameter((Object) p, "device");
        Intrinsics.checkNotNullParameter((Object) list, "ssm2keys");
        final SesameTouchProSettingFG fragment = this.fragment;
        // A fragment that is not added neither refreshes its list nor submits keys.
        if (!fragment.isAdded()) {
            return;
        }
        AppLog.info("onSSM2KeysChanged", "onSSM2KeysChanged" + list.size());
        final androidx.lifecycle.LifecycleOwner lifecycleOwner = fragment.getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue((Object) lifecycleOwner, "getViewLifecycleOwner(...)");
        // Runs in the view lifecycle scope, so the refresh is cancelled along with that scope when
        // the view is destroyed; the map itself is handed over and read when the coroutine runs.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(lifecycleOwner), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TouchProCardListRefresher(fragment, list, null));
        // Builds one ChSubCfp per map key, each with an empty second argument, so a map with keys
        // "a" and "b" submits two entries.
        final ArrayList<ChSubCfp> list2 = new ArrayList<ChSubCfp>();
        final Set entrySet = list.entrySet();
        final ArrayList list3 = new ArrayList(entrySet.size());
        final Iterator iterator = entrySet.iterator();
        while (iterator.hasNext()) {
            final Map.Entry entry = (Map.Entry)iterator.next();
            list3.add(list2.add(new ChSubCfp((String)entry.getKey(), "")));
        }
        // keysUpdated is set before the keys are submitted.
        fragment.keysUpdated = true;
        fragment.submitSubCfps("d", list2);
    }

    /**
     * The fragment is the target of every view update and submission this delegate makes.
     */
    public TouchProDelegate(final SesameTouchProSettingFG fragment) {
        this.fragment = fragment;
    }
}
