/*
 * Callback handed a result wrapper whose field e is either an h_2 failure marker or a
 * CHResultState; kind decides what happens on success. Kind 0 posts a BleTask onto a view for a
 * chosen WM2 network. Kind 1 searches the returned devices for a matching lock and raises a
 * notification. Kind 2 posts a BleTask onto the host's item list. The five arguments are stored
 * untyped and cast per kind, so callers must supply them in the positions each branch reads.
 */
package app.devices.callbacks;

import co.elvotor.app.R;
import kotlin.jvm.functions.Function1;

import android.content.ComponentCallbacks;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ble.BleTask;
import logging.AppLog;
import app.settings.DeviceItem;
import app.colorpicker.SettingHost;
import co.elvotor.app.tabs.devices.wm2.setting.WM2ScanSSIDListFG;
import co.elvotor.server.CHResultState;
import co.elvotor.sesame.open.device.CHDevices;
import co.elvotor.sesame.open.device.CHSesameLock;
import co.elvotor.sesame.open.device.CHWifiModule2;
import co.receiver.MyFirebaseMessagingService;

import java.nio.charset.Charset;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.dialog.input.InputAlertDialog;
import y5.h_2;
import y5.i_2;
import kotlin.Unit;
import kotlin.text.Charsets;

public final class WifiScanCollector implements Function1 {
    /**
     * Taken from the first constructor's last argument, while the second constructor sets 2; any
     * value other than 0 or 1 runs the default branch.
     */
    public final int kind;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
    public final Object arg4;
    public final Object arg5;

    public WifiScanCollector(
            Object obj1, Object obj2, ComponentCallbacks obj3, Object obj4, Object obj5, int kind) {
        this.kind = kind;
        this.arg1 = obj1;
        this.arg2 = obj2;
        this.arg3 = obj3;
        this.arg4 = obj4;
        this.arg5 = obj5;
    }

    /**
     * Fields are not filled in parameter order: the RecyclerView goes to arg2 and the DeviceItem
     * to arg3, matching the casts in the default branch.
     */
    public WifiScanCollector(SettingHost settingHost, DeviceItem deviceItem, String label, RecyclerView recyclerView, InputAlertDialog inputDialog) {
        this.kind = 2;
        this.arg1 = settingHost;
        this.arg3 = deviceItem;
        this.arg4 = label;
        this.arg2 = recyclerView;
        this.arg5 = inputDialog;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (this.kind) {
            case 0: {
                i_2 wrapper = (i_2) arg;
                Object object = wrapper.e;
                // A failure is dropped with nothing logged; on success the task is posted so it
                // runs on the view's UI thread.
                boolean failed = object instanceof h_2;
                if (!failed) {
                    object = (CHResultState) object;
                    RecyclerView recyclerView = (RecyclerView) this.arg2;
                    CHWifiModule2 cHWifiModule2 = (CHWifiModule2) this.arg5;
                    BleTask runnable = new BleTask(recyclerView, (WM2ScanSSIDListFG) this.arg3, (WifiRssi) this.arg4, cHWifiModule2, 1);
                    ((View) this.arg1).post(runnable);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                i_2 wrapper = (i_2) arg;
                Object object = wrapper.e;
                if (!(object instanceof h_2)) {
                    try {
                        // getData is treated as an iterable of devices; each ID is upper-cased
                        // with Locale.ROOT before comparison, so arg1 must already be upper-case
                        // to match.
                        for (CHDevices device : (Iterable<CHDevices>) ((CHResultState) object).getData()) {
                            String deviceId = String.valueOf(device.getDeviceId()).toUpperCase(Locale.ROOT);
                            if (deviceId.equals((String) this.arg1) && device instanceof CHSesameLock) {
                                Map map = (Map) this.arg2;
                                Object historyTagValue = map.get("historyTag");
                                MyFirebaseMessagingService service = (MyFirebaseMessagingService) this.arg3;
                                String title = (String) this.arg4;
                                String body = (String) this.arg5;
                                // With no historyTag in the message the notification shows title
                                // and body only, with false; if the message has a tag but the
                                // device has none, nothing is sent.
                                if (historyTagValue == null) {
                                    service.sendNotification(title + " " + body, false);
                                } else if (device.getHistoryTag() != null) {
                                    byte[] historyTag = device.getHistoryTag();
                                    Charset charset = Charsets.UTF_8;
                                    String ownTag = new String(historyTag, charset);
                                    // The message's historyTag value is a JSON string whose data
                                    // array is turned into bytes, decoded as UTF-8 and compared
                                    // with the device's own tag.
                                    JSONArray tagData = new JSONObject((String) map.get("historyTag")).getJSONArray("data");
                                    byte[] tagBytes = MyFirebaseMessagingService.jsonArrayToBytes(tagData);
                                    // the notification came from this user's own history tag
                                    boolean isMe = ownTag.equals(new String(tagBytes, charset));
                                    AppLog.log("hcia", "isME:" + isMe);
                                    JSONArray senderData = new JSONObject((String) map.get("historyTag")).getJSONArray("data");
                                    byte[] senderBytes = MyFirebaseMessagingService.jsonArrayToBytes(senderData);
                                    // The decoded tag text is appended after a comma, and the
                                    // comparison result is passed along with it.
                                    service.sendNotification(title + " " + body + "," + new String(senderBytes, charset), isMe);
                                }
                            }
                        }
                    } catch (JSONException e) {
                        // A JSON parse error escapes as the original JSONException, not wrapped in
                        // any other exception.
                        throw sneakyThrow(e);
                    }
                }
                // This mode, unlike the others, also logs any non-null value that i_2.a returns
                // for the wrapper.
                Throwable failure = i_2.a(wrapper.e);
                if (failure != null) {
                    AppLog.log("hcia", "it:" + failure);
                }
                return Unit.INSTANCE;
            }
            default: {
                Object object = ((i_2) arg).e;
                if (!(object instanceof h_2)) {
                    Object object2 = (CHResultState) object;
                    // If the host has no view any more, or the view lacks the item list, the task
                    // is not posted.
                    View view = ((SettingHost) this.arg1).getView();
                    if (view != null) {
                        View view2 = view.findViewById(R.id.item_list);
                        if (view2 != null) {
                            BleTask deviceItemClick = new BleTask((DeviceItem) this.arg3, (String) this.arg4, (RecyclerView) this.arg2, (InputAlertDialog) this.arg5, 5);
                            view2.post(deviceItemClick);
                        }
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }

    // rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The generic cast is unchecked, so the exception itself is thrown; the RuntimeException
        // return type only lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
