/*
 * Packs three objects and an int kind into one Runnable, and run switches on kind and casts
 * target, value and extra to the types that case needs. The cases merge and group lock history for
 * a list, apply fetched results to setting switches, save a text under a device id and navigate
 * up, remove a friend device, and update a setting toolbar. Other cases finish a WorkManager
 * worker, start EmojiCompat metadata loading and handle an Intent before completing its task. The
 * second constructor fills the same fields, with a CHResultState in extra and a String in value.
 */
package app.ui.common;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import C0.E_2;

import kotlin.jvm.internal.Ref;

import androidx.work.impl.WorkerWrapper;
import androidx.work.impl.Processor;

import X3.u0_2;

import prefs.PreferenceStore;

import logging.AppLog;

import androidx.work.impl.model.WorkGenerationalId;
import androidx.work.impl.model.WorkSpecKt;

import app.ble.ActionHandler;
import app.ble.AutoLockFormatter;
import app.ble.CheckedChangeListener;
import app.ble.NotifyToggleTouchListener;

import app.bot.BotModes;

import app.colorpicker.SettingHost;

import app.friend.ListUpdateTask;

import app.list.PairingClickListener;

import androidx.work.impl.utils.futures.SettableFuture;

import g0.p_2;

import bindings.FriendDetailBinding;
import ui.binding.MainRoomBinding;
import ui.binding.SettingsPageBinding;

import app.device.info.DeviceInfoHelper;

import kotlin.collections.MapsKt;
import kotlin.text.StringsKt;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.work.Logger;
import androidx.work.impl.ExecutionListener;

import co.elvotor.app.R;
import co.elvotor.app.tabs.devices.ssm2.room.MainRoomFG;
import co.elvotor.app.tabs.devices.ssm2.setting.KeyQrCodeFG;
import co.elvotor.app.tabs.devices.ssm2.setting.SSM2SettingFG;
import co.elvotor.app.tabs.devices.ssm5.setting.SSM5SettingFG;
import co.elvotor.app.tabs.devices.ssmbot.setting.SesameBotSettingFG;
import co.elvotor.app.tabs.friend.FriendDetailFG;
import co.elvotor.server.CHDeviceIDFriendID;
import co.elvotor.server.CHLoginAPIManager;
import co.elvotor.server.CHUser;
import co.elvotor.server.CHUserKey;
import co.elvotor.sesame.db.model.CHDevice;
import co.elvotor.sesame.db.model.base.BaseModel;
import co.elvotor.server.CHResultState;
import co.elvotor.sesame.open.device.CHDevices;
import co.elvotor.sesame.open.device.CHSesame2History;
import co.elvotor.sesame.open.device.CHSesame5;
import co.elvotor.sesame.open.device.CHSesame5MechSettings;
import co.elvotor.sesame.open.device.CHSesameBotMechSettings;

import com.google.firebase.messaging.EnhancedIntentService;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * 通用 Runnable，由 kind 决定执行哪一段逻辑。
 */
public final class TaskRunnable implements Runnable {
    /**
     * Kinds 0 to 13 each have a case, and any other value runs the default Intent-handling branch.
     */
    public final int kind;
    /**
     * The meaning of each object depends on kind. For example, in case 10 target is the Processor,
     * value the future and extra the WorkerWrapper.
     */
    public final Object target;
    public final Object value;
    public final Object extra;

    public TaskRunnable(Object obj, Object obj2, Object obj3, int i) {
        this.kind = i;
        this.target = obj;
        this.value = obj2;
        this.extra = obj3;
    }

    /**
     * Runs for kind 11. The exception thrown for a null config is inside the try, so it too ends
     * in callback.D and an executor shutdown rather than escaping run.
     */
    private final void loadEmojiCompat() {
        g0.l_2 loader = (g0.l_2) this.target;
        u0_2 callback = (u0_2) this.value;
        ThreadPoolExecutor executor = (ThreadPoolExecutor) this.extra;
        try {
            E_2 config = S2.b.j(loader.a);
            if (config == null) {
                throw new RuntimeException("EmojiCompat font provider not available on this device.");
            }
            p_2 metadataLoader = (p_2) config.b;
            // The executor is stored while holding the monitor of metadataLoader.d. config.b is
            // then started with a g0.k_2 that wraps the callback and the same executor.
            synchronized (metadataLoader.d) {
                metadataLoader.f = executor;
            }
            ((g0.h_2) config.b).a(new g0.k_2(callback, executor));
        } catch (Throwable e) {
            // Any Throwable, including errors, is handed to callback.D, and the executor is then
            // shut down.
            callback.D(e);
            executor.shutdown();
        }
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                MainRoomFG mainRoomFG = (MainRoomFG) this.target;

                ArrayList<CHSesame2History> histories = mainRoomFG.histories;
                Ref.ObjectRef ref = (Ref.ObjectRef) this.value;
                // The new batch in ref.element is appended before deduplication, so it merges with
                // the rows already held.
                histories.addAll((Collection) ref.element);
                ArrayList<CHSesame2History> allHistories = mainRoomFG.histories;
                // Keeps the first entry seen for each millisecond timestamp. Because the new batch
                // was appended after the existing rows, an old row wins a tie. Example: old rows
                // at 100 and 200 plus new rows at 200 and 300 give 100, 200 and 300, with the old
                // 200 kept.
                HashSet seenTimes = new HashSet();
                ArrayList<CHSesame2History> uniqueHistories = new ArrayList<>();
                for (CHSesame2History chSesame2History : (ArrayList<CHSesame2History>) allHistories) {
                    if (seenTimes.add(Long.valueOf(chSesame2History.getDate().getTime()))) {
                        uniqueHistories.add(chSesame2History);
                    }
                }
                mainRoomFG.histories = uniqueHistories;
                // A list of zero or one rows is left as it is. Otherwise it is ordered with
                // KindComparator kind 0, which uses each entry's date time.
                if (uniqueHistories.size() > 1) {
                    CollectionsKt.sortWith(uniqueHistories, new KindComparator(0));
                }
                // A LinkedHashMap keeps the day keys in the order of the sorted list, so the
                // sections follow that order. The yyyy/MM/dd key uses the default locale, and a
                // new formatter is built for each row.
                LinkedHashMap historiesByDay = new LinkedHashMap();
                for (CHSesame2History dayHistory : (ArrayList<CHSesame2History>) mainRoomFG.histories) {
                    String day = new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault()).format(dayHistory.getDate());
                    Object dayList = historiesByDay.get(day);
                    if (dayList == null) {
                        dayList = new ArrayList();
                        historiesByDay.put(day, dayList);
                    }
                    ((List) dayList).add(dayHistory);
                }
                HistoryAdapter historyAdapter = mainRoomFG.historyAdapter;
                historyAdapter.sections.clear();
                // Replaces all sections at once with the map's entries as pairs of day key and the
                // rows for that day.
                Collection entries = MapsKt.toList(historiesByDay);
                historyAdapter.sections.addAll(entries);
                // The adapter is attached only on the first fill, when none is set yet. If that
                // first batch held rows, the list then jumps to its last item.
                if (((MainRoomBinding) mainRoomFG.getBind()).recyclerView.getAdapter() == null) {
                    ((MainRoomBinding) mainRoomFG.getBind()).recyclerView.setAdapter(historyAdapter);
                    if (!((Collection) ref.element).isEmpty()) {
                        RecyclerView.LayoutManager layoutManager = ((MainRoomBinding) mainRoomFG.getBind()).recyclerView.getLayoutManager();
                        if (layoutManager != null) {
                            layoutManager.scrollToPosition(((MainRoomBinding) mainRoomFG.getBind()).recyclerView.getAdapter().getItemCount() - 1);
                        }
                    }
                }
                historyAdapter.o();
                // The whole data set is reported as changed rather than individual rows.
                historyAdapter.notifyDataSetChanged();
                historyAdapter.d.clear();
                historyAdapter.e.clear();
                // A BLE result or a null cursor scrolls to the last item again, whether or not the
                // adapter was just attached. Any other result leaves the scroll position as it
                // was.
                if ((((CHResultState) this.extra) instanceof CHResultState.CHResultStateBle) || mainRoomFG.cursor == null) {
                    AppLog.d("bbtig", "it is CHResultState.CHResultStateBLE || cursor == null");
                    RecyclerView.LayoutManager layoutManager2 = ((MainRoomBinding) mainRoomFG.getBind()).recyclerView.getLayoutManager();
                    if (layoutManager2 != null) {
                        layoutManager2.scrollToPosition(((MainRoomBinding) mainRoomFG.getBind()).recyclerView.getAdapter().getItemCount() - 1);
                        return;
                    }
                    return;
                }
                return;

            case 1:
                // The result's data must be a CHDevice, and it is passed along with the device in
                // value.
                CHDevice chDevice = (CHDevice) ((CHResultState) this.extra).getData();
                ((KeyQrCodeFG) this.target).showQrCode((CHDevices) this.value, chDevice);
                return;

            case 2:
                // Case 4 repeats these steps for SSM5SettingFG, and the only other difference is
                // the last NotifyToggleTouchListener argument, 1 instead of 0. The result data
                // must be a non-null Boolean, because it is unboxed to set the second switch and
                // again for refreshSwitchState.
                SSM2SettingFG ssm2SettingFG = (SSM2SettingFG) this.target;
                ((SettingsPageBinding) ssm2SettingFG.getBind()).secondSwitch.setActivated(false);
                ((SettingsPageBinding) ssm2SettingFG.getBind()).secondSwitch.setChecked(((Boolean) ((CHResultState) this.extra).getData()).booleanValue());
                // Runs after the switch is deactivated and its checked state set, and before its
                // click and touch listeners are replaced. value supplies the String for the touch
                // listener.
                SettingHost.refreshSwitchState(ssm2SettingFG, ((Boolean) ((CHResultState) this.extra).getData()).booleanValue(), false, 2);
                ((SettingsPageBinding) ssm2SettingFG.getBind()).secondSwitch.setOnClickListener(new PairingClickListener(0));
                ((SettingsPageBinding) ssm2SettingFG.getBind()).secondSwitch.setOnTouchListener(new NotifyToggleTouchListener(ssm2SettingFG, (String) this.value, 0));
                return;

            case 3:
                SSM5SettingFG ssm5SettingFG = (SSM5SettingFG) this.target;

                ((SettingsPageBinding) ssm5SettingFG.getBind()).firstSwitch.setEnabled(true);

                TextView textView = ((SettingsPageBinding) ssm5SettingFG.getBind()).secondText;
                CHSesame5 ss5 = (CHSesame5) this.value;

                // A missing mech setting counts as an auto-lock time of 0 here and in each check
                // below.
                CHSesame5MechSettings mechSetting = ss5.getMechSetting();
                textView.setText(AutoLockFormatter.format(ssm5SettingFG, mechSetting != null ? mechSetting.getAutoLockSecond() : (short) 0));

                View secondText = ((SettingsPageBinding) ssm5SettingFG.getBind()).secondText;

                CHSesame5MechSettings mechSetting2 = ss5.getMechSetting();
                // 8 is View.GONE and 0 is View.VISIBLE. An auto-lock time of 0 hides secondText
                // and fifthText and leaves firstSwitch unchecked, while a time such as 10 shows
                // both and checks it.
                secondText.setVisibility((mechSetting2 != null ? mechSetting2.getAutoLockSecond() : (short) 0) == 0 ? 8 : 0);

                View fifthText = ((SettingsPageBinding) ssm5SettingFG.getBind()).fifthText;

                CHSesame5MechSettings mechSetting3 = ss5.getMechSetting();
                fifthText.setVisibility((mechSetting3 != null ? mechSetting3.getAutoLockSecond() : (short) 0) != 0 ? 0 : 8);

                Switch firstSwitch = ((SettingsPageBinding) ssm5SettingFG.getBind()).firstSwitch;

                CHSesame5MechSettings mechSetting4 = ss5.getMechSetting();
                firstSwitch.setChecked((mechSetting4 != null ? mechSetting4.getAutoLockSecond() : (short) 0) != 0);

                // The listener goes on the Switch passed as extra, and only after setChecked, so
                // the setChecked call above never reaches this new listener.
                CheckedChangeListener checkedListener = new CheckedChangeListener(ssm5SettingFG, 1, ss5);
                ((Switch) this.extra).setOnCheckedChangeListener(checkedListener);
                return;

            case 4:
                SSM5SettingFG ssm5SettingFG2 = (SSM5SettingFG) this.target;
                ((SettingsPageBinding) ssm5SettingFG2.getBind()).secondSwitch.setActivated(false);
                ((SettingsPageBinding) ssm5SettingFG2.getBind()).secondSwitch.setChecked(((Boolean) ((CHResultState) this.extra).getData()).booleanValue());
                SettingHost.refreshSwitchState(ssm5SettingFG2, ((Boolean) ((CHResultState) this.extra).getData()).booleanValue(), false, 2);
                ((SettingsPageBinding) ssm5SettingFG2.getBind()).secondSwitch.setOnClickListener(new PairingClickListener(0));
                ((SettingsPageBinding) ssm5SettingFG2.getBind()).secondSwitch.setOnTouchListener(new NotifyToggleTouchListener(ssm5SettingFG2, (String) this.value, 1));
                return;

            case 5:
                // extra's bot mech settings decide the mode, whose string resource id is resolved
                // through the fragment in value.
                int i18nResources = BotModes.modeOf((CHSesameBotMechSettings) this.extra).i18nResources();
                String string = ((SesameBotSettingFG) this.value).getString(i18nResources);
                ((TextView) this.target).setText(string);
                return;

            case 6:
                SharedPreferences prefs = PreferenceStore.getPrefs();

                // Stores the TextView's current text under the device id as key. apply writes
                // asynchronously, so the navigation below does not wait for the disk write.
                prefs.edit().putString(String.valueOf(((CHDevices) this.target).getDeviceId()), ((TextView) this.value).getText().toString()).apply();

                Navigation.findNavController((View) this.extra).navigateUp();
                return;

            case 7:
                SharedPreferences prefs2 = PreferenceStore.getPrefs();

                // Does the same as case 6, except that the view used to find the NavController is
                // a RecyclerView.
                prefs2.edit().putString(String.valueOf(((CHDevices) this.target).getDeviceId()), ((TextView) this.value).getText().toString()).apply();

                Navigation.findNavController((RecyclerView) this.extra).navigateUp();
                return;

            case 8:
                FriendDetailFG friendDetailFG = (FriendDetailFG) this.target;
                // Removes the key from the fragment's list first, then posts a ListUpdateTask so
                // the RecyclerView in extra is updated on a later pass of the UI thread.
                friendDetailFG.deviceList.remove((CHUserKey) this.value);
                ((FriendDetailBinding) friendDetailFG.getBind()).contentView.post(new ListUpdateTask((RecyclerView) this.extra, 0));
                return;

            case 9:
                BaseModel.invokeCallback(this.target, (BaseModel) this.value, (Function1) this.extra);
                return;

            case 10:
                Processor processor = (Processor) this.target;
                SettableFuture future = (SettableFuture) this.value;
                WorkerWrapper worker = (WorkerWrapper) this.extra;

                // Stays true when get is interrupted or the future failed, so listeners are then
                // told to reschedule. get blocks until the future completes.
                boolean reschedule = true;

                try {
                    reschedule = ((Boolean) future.get()).booleanValue();
                } catch (InterruptedException | ExecutionException unused) {
                }

                synchronized (processor.lock) {
                    // The generational id is read under processor.lock, and this same id object is
                    // passed to every listener.
                    WorkGenerationalId workId = WorkSpecKt.generationalId(worker.workSpec);
                    String workSpecId = workId.workSpecId;

                    // Identity check: processor.cleanUpWorkerUnsafe runs only while workSpecId still
                    // maps to this very worker, so a newer worker under the same id is left alone.
                    if (processor.getWorkerWrapperUnsafe(workSpecId) == worker) {
                        processor.cleanUpWorkerUnsafe(workSpecId);
                    }

                    Logger logger = Logger.get();
                    String tag = Processor.TAG;

                    logger.debug(tag, Processor.class.getSimpleName() + " " + workSpecId + " executed; reschedule = " + reschedule);

                    ArrayList listeners = processor.outerListeners;
                    Iterator it = listeners.iterator();

                    // Listeners are notified while processor.lock is still held.
                    while (it.hasNext()) {
                        ((ExecutionListener) it.next()).onExecuted(workId, reschedule);
                    }

                    return;
                }

            case 11:
                loadEmojiCompat();
                return;

            case 12:
                SettingHost settingHost = (SettingHost) this.target;
                Context context = settingHost.getContext();
                CHDevices ss2 = (CHDevices) this.value;

                // A null context or resources leaves resourceEntryName null, so after logging the
                // branch returns without touching the toolbar.
                String resourceEntryName = (context == null || context.getResources() == null) ? null : context.getResources().getResourceEntryName(DeviceInfoHelper.iconResId(ss2));

                AppLog.d("jiangpsdsadad", ss2.getProductModel().deviceModelName() + "------" + resourceEntryName);

                if (resourceEntryName == null) {
                    return;
                }

                Object title = this.extra;
                // matches is true when the resource entry name contains the part of extra after
                // its last '-', and the check is case-sensitive. Example: "Room-abc" tests for
                // "abc", and text with no '-' tests for the whole string.
                boolean matches = StringsKt.contains(resourceEntryName, CollectionsKt.last(StringsKt.split((String) title, new String[]{"-"}, false, 0)), false);

                View view = settingHost.getView();

                if (view != null) {
                    TextView titleView = (TextView) view.findViewById(R.id.toolbar_title);
                    if (titleView != null) {
                        StringBuilder titleBuilder = new StringBuilder((String) title);
                        // On a match the quick_setting string is appended to the title and
                        // toolbar_enter is hidden. Otherwise the title is extra unchanged and
                        // toolbar_enter is shown.
                        titleBuilder.append(matches ? settingHost.getString(R.string.quick_setting) : "");
                        titleView.setText(titleBuilder.toString());
                    }
                }

                View view2 = settingHost.getView();

                if (view2 != null) {
                    View enterView = view2.findViewById(R.id.toolbar_enter);
                    if (enterView != null) {
                        enterView.setVisibility(matches ? View.GONE : View.VISIBLE);
                        return;
                    }
                    return;
                }
                return;

            case 13:
                SettingHost settingHost2 = (SettingHost) this.target;

                View view3 = settingHost2.getView();
                if (view3 != null) {
                    // Turns on the refresh indicator before the request. A null view or a missing
                    // toolbar_right skips only this step, and the removal request still runs.
                    SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) view3.findViewById(R.id.toolbar_right);

                    if (swipeRefreshLayout != null) {
                        swipeRefreshLayout.setRefreshing(true);
                    }
                }

                // The request carries the device id as a string and the user's sub. The response
                // goes to an ActionHandler built from the host, 28 and the same user.
                CHLoginAPIManager.INSTANCE.removeFriendDevice(new CHDeviceIDFriendID(String.valueOf(((CHDevices) this.value).getDeviceId()), ((CHUser) this.extra).getSub()), new ActionHandler(settingHost2, 28, (CHUser) this.extra));
                return;

            default:
                EnhancedIntentService service = (EnhancedIntentService) this.target;
                Intent intent = (Intent) this.value;
                app.tasks.TaskCompletionSource completion = (app.tasks.TaskCompletionSource) this.extra;

                // completion.setResult(null) runs even when service.handleIntent throws, and the
                // exception still propagates.
                try {
                    service.handleIntent(intent);
                    return;

                } finally {
                    completion.setResult(null);
                }
        }
    }

    /**
     * Places the parameters in the fields that cases 2 and 4 read, with extra as the CHResultState
     * and value as the String passed to NotifyToggleTouchListener.
     */
    public TaskRunnable(SettingHost host, CHResultState state, String text, int kind) {
        this.kind = kind;
        this.target = host;
        this.extra = state;
        this.value = text;
    }
}
