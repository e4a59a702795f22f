/*
 * onResume takes the keypad's delegate, asks for the passcode mode and calls requestPassCodes,
 * which the refresh layout also calls. Passcodes listed over Bluetooth arrive through the start,
 * receive and end callbacks. Like the change, delete and mode events, these edit passCodes and
 * call postUpdate, which posts a PassCodeViewUpdater case. updateItemName sends the full list of
 * names to the server. updatePassCode is a suspend function written as a state machine that polls
 * the server with a bounded number of tries.
 */
package co.elvotor.app.tabs.devices.ssmtouchpro.setting;

import kotlin.jvm.internal.Intrinsics;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.Iterator;

import androidx.viewbinding.ViewBinding;
import app.ble.ActionHandler;
import app.ble.ClickScriptEditor;
import app.colorpicker.BaseDeviceFragment;
import app.devices.listeners.PassCodeContinuation;
import app.devices.listeners.PassCodeModeClickListener;
import app.devices.listeners.PassCodeResultHandler;
import app.devices.listeners.PassCodeViewUpdater;
import app.devices.listeners.SSMKeyboardSecret;
import co.elvotor.sesame.open.CHAccountManager;
import co.elvotor.sesame.open.device.CHSesameConnector;
import co.elvotor.sesame.open.device.CHSesameTouchPro;
import co.elvotor.sesame.open.device.CHSesameTouchProDelegate;
import co.elvotor.sesame.server.dto.ChSubCfp;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.internal.Ref;
import ui.binding.PassCodeSettingBinding;

/**
 * The passcodes a Touch Pro keypad opens its locks with: the keypad lists them over Bluetooth (or
 * the server keeps them when the keypad is reached through the cloud), and the passcode
 * registration mode is switched here. Passcode rows offer rename and delete.
 */
public final class SesameKeyboardPassCode extends BaseDeviceFragment<PassCodeSettingBinding> implements CHSesameTouchProDelegate {
    /**
     * A load gives up after 5 requests and about 10 seconds, because a 2-second delay follows
     * every request, the last one included.
     */
    public static final int MAX_FETCH_TRIES = 5;
    public static final long FETCH_RETRY_DELAY_MS = 2000L;

    public final ArrayList<SSMKeyboardSecret> passCodes = new ArrayList<>();
    /**
     * Another name for the same list object, not a copy.
     */
    public final ArrayList<SSMKeyboardSecret> mKbSecretList = this.passCodes;

    @Override
    public final ViewBinding getViewBinder() {
        return PassCodeSettingBinding.inflate(getLayoutInflater());
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        PassCodeSettingBinding bind = getBind();
        bind.passCodeList.setLayoutManager(new LinearLayoutManager(view.getContext()));
        // ClickScriptEditor mode 5 draws the passcode rows from this list.
        bind.passCodeList.setAdapter(new ClickScriptEditor(this, this.passCodes, 5));
        // Mode 1 adds passcodes (the active panel shows), mode 0 uses them (the inactive panel).
        bind.modeOnButton.setOnClickListener(new PassCodeModeClickListener(1, view, this));
        bind.modeOffButton.setOnClickListener(new PassCodeModeClickListener(0, view, this));
        bind.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                requestPassCodes();
            }
        });
    }

    @Override
    public final void onResume() {
        super.onResume();
        CHSesameTouchPro device = (CHSesameTouchPro) getDeviceViewModel().selectedDevice.getValue();
        device.setDelegate(this);
        device.keyBoardPassCodeModeGet(new PassCodeResultHandler(0, getView(), this));
        requestPassCodes();
    }

    /**
     * Asks the keypad for its passcodes. Over Bluetooth they come back through onKeyBoardReceive;
     * through the cloud ActionHandler 9 loads them from the server.
     */
    public final void requestPassCodes() {
        CHSesameTouchPro device = (CHSesameTouchPro) getDeviceViewModel().selectedDevice.getValue();
        // The device id goes to ActionHandler case 9 as text, together with this screen.
        device.keyBoardPassCode(new ActionHandler(this, 9, String.valueOf(device.getDeviceId())));
    }

    /**
     * Keeps the names of the keypad's passcodes on the server (type "p"): the server keeps the list
     * last sent, so the whole list goes, with the given entry's new name; an empty name leaves the
     * entry out. With refresh the list is redrawn too.
     */
    public final void updateItemName(String id, String name, String type, boolean refresh) {
        ArrayList<ChSubCfp> list = new ArrayList<>();
        // Example: with a:"1" and b:"2", updateItemName("b", "", "p", true) sends only a:"1", and
        // with name "3" it sends a:"1", b:"3". A null name fails at isEmpty.
        for (SSMKeyboardSecret passCode : this.passCodes) {
            if (!passCode.id.equals(id)) {
                list.add(new ChSubCfp(passCode.id, passCode.name));
            }
        }
        if (!name.isEmpty()) {
            list.add(new ChSubCfp(id, name));
        }
        SesameTouchProSettingFG.uploadSubCfps((CHSesameTouchPro) getDeviceViewModel().selectedDevice.getValue(), type, list);
        if (refresh) {
            postUpdate(1);
        }
    }

    /**
     * Every view update of this screen goes through here. Case 1 redraws after list edits, case 2
     * marks the start of a listing, case 6 its end, and cases 7 and 8 the mode. With no view the
     * update is dropped.
     */
    public final void postUpdate(int kind) {
        View view = getView();
        if (view != null) {
            view.post(new PassCodeViewUpdater(this, kind));
        }
    }

    public final void removePassCode(String id) {
        Iterator<SSMKeyboardSecret> iterator = this.passCodes.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().id.equals(id)) {
                iterator.remove();
            }
        }
    }

    @Override
    public final void onKeyBoardReceiveStart(CHSesameConnector device) {
        // Cleared at the start of each listing, so passcodes removed on the keypad drop out.
        this.passCodes.clear();
        postUpdate(2);
    }

    @Override
    public final void onKeyBoardReceive(CHSesameConnector device, String id, String name, byte type) {
        // A repeated id replaces its old entry and moves to the end instead of being listed twice.
        removePassCode(id);
        this.passCodes.add(new SSMKeyboardSecret(id, name));
        postUpdate(1);
    }

    @Override
    public final void onKeyBoardReceiveEnd(CHSesameConnector device) {
        // Case 6 is posted before the case 1 redraw, and both run in that order on the UI thread.
        postUpdate(6);
        postUpdate(1);
    }

    /**
     * A passcode was added or renamed on the keypad: it goes (back) to the top of the list and
     * its name to the server.
     */
    @Override
    public final void onKeyBoardChanged(CHSesameConnector device, String id, String name, byte type) {
        removePassCode(id);
        // The new entry is already in the list; updateItemName skips it by id and adds it back
        // with the given name.
        this.passCodes.add(0, new SSMKeyboardSecret(id, name));
        updateItemName(id, name, "p", true);
    }

    @Override
    public final void onKeyBoardDelete(CHSesameConnector device, String id) {
        removePassCode(id);
        postUpdate(1);
    }

    @Override
    public final void onKeyBoardModeChange(CHSesameConnector device, byte mode) {
        // Mode 0 posts case 7, and any other mode posts case 8.
        postUpdate(mode == 0 ? 7 : 8);
    }

    /**
     * Loads the passcode records the server keeps for the keypad (the body of
     * fetchPassCodeItems): asks up to MAX_FETCH_TRIES times, FETCH_RETRY_DELAY_MS apart, until
     * ActionHandler 8 holds the server's data, and gives that data (a JSON text), or null.
     */
    public static Object updatePassCode(SesameKeyboardPassCode screen, String deviceId, String cardType, Continuation completion) {
        PassCodeContinuation cont;
        // The top bit of step marks a resumed call of this same function. It is cleared, and the
        // saved state is reused; any other completion starts fresh with a new
        // PassCodeContinuation.
        if (completion instanceof PassCodeContinuation && (((PassCodeContinuation) completion).step & Integer.MIN_VALUE) != 0) {
            cont = (PassCodeContinuation) completion;
            cont.step -= Integer.MIN_VALUE;
        } else {
            cont = new PassCodeContinuation(screen, completion);
        }
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (cont.step) {
            case 0:
                kotlin.ResultKt.throwOnFailure(cont.result);
                // The arguments are kept in the continuation to survive suspension. pendingNext
                // holds the screen, cards the device id, object the type, pending the number of
                // requests sent, and counter the server data. The limit is read from
                // MAX_FETCH_TRIES, not stored.
                cont.pendingNext = screen;
                cont.cards = deviceId;
                cont.object = cardType;
                cont.pending = new Ref.ShortRef();
                cont.counter = new Ref.ObjectRef();
                break;
            case 1:
                kotlin.ResultKt.throwOnFailure(cont.result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        // The loop ends once counter holds data or pending, read as unsigned through & 0xffff,
        // reaches MAX_FETCH_TRIES. Example: with no reply at all, the function returns null after
        // five requests and five delays.
        while (cont.counter.element == null && (cont.pending.element & 0xffff) < MAX_FETCH_TRIES) {
            cont.pending.element++;
            // ActionHandler case 8 is handed the try count and the result holder that it fills
            // when the server answers.
            CHAccountManager.INSTANCE.getCfps(cont.cards, cont.object, new ActionHandler(cont.pending, 8, cont.counter));
            cont.step = 1;
            // step was set to 1 so the resume re-enters case 1. A real suspension returns the
            // marker, and the function runs again when the delay ends.
            if (kotlinx.coroutines.DelayKt.delay(FETCH_RETRY_DELAY_MS, cont) == suspended) {
                return suspended;
            }
        }
        // Null when no try brought data.
        return cont.counter.element;
    }
}
