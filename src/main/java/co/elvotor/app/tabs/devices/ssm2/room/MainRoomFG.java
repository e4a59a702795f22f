/*
 * A room screen for a Sesame lock. onViewCreated sends a Sesame 5 on to MainRoomSS5FG; any other
 * device gets this fragment as its delegate, wires the buttons, shows the state and loads the
 * newest history page. Each history page passes through showHistory, which advances cursor and
 * posts TaskRunnable kind 0 and then showState. Subclasses change behaviour through
 * lockClickListener, settingsAction, loadHistory and toSesame2Histories. Status callbacks redraw
 * the state and reconnect when the lock is only advertising.
 */
package co.elvotor.app.tabs.devices.ssm2.room;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import kotlin.jvm.internal.Ref;

import androidx.viewbinding.ViewBinding;

import app.colorpicker.BaseDeviceFragment;
import app.device.util.AppUtils;
import app.ui.common.HistoryAdapter;
import app.ui.common.TaskRunnable;

import co.elvotor.app.R;
import co.elvotor.app.tabs.devices.ssm5.room.MainRoomSS5FG;
import co.elvotor.server.CHResultState;
import co.elvotor.sesame.ble.os2.StaticResponseDispatcher;
import co.elvotor.sesame.open.device.CHDeviceLoginStatus;
import co.elvotor.sesame.open.device.CHDeviceStatus;
import co.elvotor.sesame.open.device.CHDeviceStatusDelegate;
import co.elvotor.sesame.open.device.CHDevices;
import co.elvotor.sesame.open.device.CHSesame2;
import co.elvotor.sesame.open.device.CHSesame2History;
import co.elvotor.sesame.open.device.Sesame2Defaults;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

import ui.binding.MainRoomBinding;

import y5.i_2;
import kotlin.Unit;

/**
 * The room of a Sesame 2: its state, a button that locks or unlocks it, and its history, a page at
 * a time, merged by TaskRunnable kind 0. A Sesame 5 opens MainRoomSS5FG instead.
 */
public class MainRoomFG extends BaseDeviceFragment<MainRoomBinding> implements CHDeviceStatusDelegate {
    public ArrayList<CHSesame2History> histories = new ArrayList<>();
    public final HistoryAdapter historyAdapter = new HistoryAdapter();
    /** The record id the next older page starts below, or null when the oldest page is loaded. */
    public Integer cursor;
    /**
     * Set in onViewCreated and read by every method afterwards. It stays null on a path that
     * leaves before the assignment.
     */
    protected CHDevices device;

    @Override
    public ViewBinding getViewBinder() {
        return MainRoomBinding.inflate(getLayoutInflater(), null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.device = deviceViewModel().selectedDevice.getValue();
        // The subclass check stops MainRoomSS5FG from redirecting to itself. Returning early also
        // means this fragment never becomes the Sesame 5's delegate.
        if (this.device instanceof co.elvotor.sesame.open.device.CHSesame5 && !(this instanceof MainRoomSS5FG)) {
            AppUtils.safeNavigate(this, R.id.to_mainRoomSS5);
            return;
        }
        this.device.setDelegate(this);
        view.findViewById(R.id.room_lock_button).setOnClickListener(lockClickListener());
        view.findViewById(R.id.room_settings_button).setOnClickListener(v -> AppUtils.safeNavigate(this, settingsAction()));
        // Reads the page below the current cursor. The button is shown only while cursor is not
        // null.
        view.findViewById(R.id.room_more_history).setOnClickListener(v -> loadHistory(this.cursor));
        showState();
        // A lock that is only advertising is connected right away. onBleDeviceStatusChanged does
        // the same later.
        if (this.device.getDeviceStatus() == CHDeviceStatus.ReceivedAdV) {
            this.device.connect(new StaticResponseDispatcher(26));
        }
        loadHistory(null);
    }

    @Override
    public void onDestroyView() {
        // The delegate is cleared only if it is still this fragment, so a delegate set by a later
        // screen is not removed.
        if (this.device != null && this.device.getDelegate() == this) {
            this.device.setDelegate(null);
        }
        super.onDestroyView();
    }

    /** A tap on the lock button toggles the lock. */
    protected View.OnClickListener lockClickListener() {
        // Casts to CHSesame2, so a subclass for another device type must override this method.
        return v -> Sesame2Defaults.toggle((CHSesame2) this.device, null, new StaticResponseDispatcher(26), 1, null);
    }

    protected int settingsAction() {
        return R.id.to_ssm2Setting;
    }

    /** Reads a page of history older than the cursor (the newest page when it is null). */
    protected void loadHistory(Integer from) {
        ((CHSesame2) this.device).getHistories(from, r -> {
            showHistory(r, from);
            return Unit.INSTANCE;
        });
    }

    /** Hands a page of history to TaskRunnable kind 0, which merges it into the list. */
    protected final void showHistory(Object result, Integer from) {
        View view = getView();
        if (view == null || !((i_2) result).isSuccess()) {
            return;
        }
        CHResultState state = (CHResultState) ((i_2) result).e;
        Pair page = (Pair) state.getData();
        // cursor advances only for the newest page, or for a reply to the request made at the
        // current cursor. For example, with cursor 50, a reply for from 50 with second 20 sets
        // cursor to 20. A duplicate reply for 50 then arriving finds 50 ≠ 20 and leaves cursor
        // alone. A newest-page reload resets cursor.
        if (from == null || from.equals(this.cursor)) {
            this.cursor = (Integer) page.getSecond();
        }
        // The converted records travel to TaskRunnable inside a Ref.ObjectRef.
        Ref.ObjectRef ref = new Ref.ObjectRef();
        ref.element = toSesame2Histories((List) page.getFirst());
        view.post(new TaskRunnable(this, ref, state, 0));
        // Posted after the merge so that the more-history button reflects the new cursor.
        view.post(this::showState);
    }

    /** The records of a page as the history list keeps them. */
    protected List toSesame2Histories(List records) {
        // Returned unchanged here. Subclasses may convert the records.
        return records;
    }

    /** Shows the lock's state, the button's action and whether more history can be read. */
    protected final void showState() {
        View view = getView();
        if (view == null) {
            return;
        }
        CHDeviceStatus status = this.device.getDeviceStatus();
        ((TextView) view.findViewById(R.id.room_status)).setText(statusText(status));
        TextView button = view.findViewById(R.id.room_lock_button);
        // Only Locked offers unlock; every other status, Moved included, offers lock.
        button.setText(status == CHDeviceStatus.Locked ? R.string.sdk_unlock : R.string.sdk_lock);
        // The button works only when the device is logged in or advertising.
        button.setEnabled(status.getValue() == CHDeviceLoginStatus.Login || status == CHDeviceStatus.ReceivedAdV);
        view.findViewById(R.id.room_more_history).setVisibility(this.cursor != null ? View.VISIBLE : View.GONE);
    }

    /**
     * Maps a status to its label string. ReceivedAdV and ReadyToRegister share the in-range label,
     * and any status not listed shows as connecting.
     */
    public static int statusText(CHDeviceStatus status) {
        switch (status) {
            case Locked:
                return R.string.sdk_status_locked;
            case Unlocked:
                return R.string.sdk_status_unlocked;
            case Moved:
                return R.string.sdk_status_moved;
            case NoSettings:
                return R.string.sdk_status_no_settings;
            case LoggedIn:
                return R.string.sdk_status_logged_in;
            case ReceivedAdV:
            case ReadyToRegister:
                return R.string.sdk_status_in_range;
            case NoBleSignal:
                return R.string.sdk_status_no_signal;
            default:
                return R.string.sdk_status_connecting;
        }
    }

    @Override
    public void onBleDeviceStatusChanged(CHDevices device, CHDeviceStatus status, CHDeviceStatus shadowStatus) {
        showState();
        // isAdded keeps a late callback from connecting once the fragment has left its activity.
        if (status == CHDeviceStatus.ReceivedAdV && isAdded()) {
            device.connect(new StaticResponseDispatcher(26));
        }
    }

    /** The lock moved: its state, and the newest history page with the record of the move. */
    @Override
    public void onMechStatus(CHDevices device) {
        showState();
        if (getView() != null) {
            // Reloads from the newest page, which also resets cursor in showHistory.
            loadHistory(null);
        }
    }
}
