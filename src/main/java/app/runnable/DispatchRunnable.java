/*
 * Runs one of several small actions, chosen by the integer kind, on a target and an argument that
 * it casts to the types that action needs. Kinds 0 to 28 each have a case, and any other value
 * falls to the default branch, which switches Hub3 IR panels. The actions forward results to
 * callbacks and futures, keep serial executors moving after a task, update fragment views, and
 * complete tasks with a value or an exception. The three fields are final and set only in the
 * constructor, so an instance performs the same action each time it is run.
 */
package app.runnable;


import app.device.util.AppUtils;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import result.ResultHandler;

import analytics.IntentHandler;

import notify.NotifyResultCallback;

import state.StateChange;

import app.constraints.ConstraintNotifier;

import app.tasks.ListenerHub;
import app.tasks.TaskCompletionSource;

import android.animation.Animator;
import android.app.Activity;
import android.app.job.JobParameters;
import android.content.Intent;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.TransactionExecutor;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import app.work.util.WorkForegroundRunnable;

import futures.CancellationMarker;
import futures.ResultFuture;

import co.elvotor.app.base.scan.ScanQRcodeFG;
import co.elvotor.app.tabs.account.LoginMailFG;
import co.elvotor.app.tabs.account.LoginVerifiCodeFG;
import co.elvotor.app.tabs.devices.ScanNewDeviceFG;
import co.elvotor.app.tabs.devices.hub3.setting.Hub3IRControlFG;
import co.elvotor.server.CHUser;
import co.elvotor.sesame.db.CHDB;
import co.elvotor.sesame.db.model.CHDevice;
import co.elvotor.server.CHResultState;
import co.elvotor.sesame.open.device.CHDevices;
import co.elvotor.sesame.open.device.CHHub3;
import co.elvotor.sesame.open.device.CHSesame2;
import co.elvotor.sesame.open.device.CHSesame5;
import co.elvotor.sesame.open.device.CHSesameProtocolMechStatus;
import co.elvotor.sesame.open.device.CHSesameTouchPro;
import co.elvotor.sesame.open.device.CHWifiModule2;

import com.amazonaws.mobile.client.AWSMobileClient;
import com.amazonaws.mobile.client.Callback;
import com.amazonaws.mobile.client.internal.InternalCallback;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.messaging.FirebaseMessaging;

import upload.Request;
import upload.SdkHolder;

import java.util.List;
import java.util.concurrent.CountDownLatch;

import settings.ColorPickerFragment;
import app.colorpicker.UserItem;
import settings.KeyAction;
import app.colorpicker.SettingHost;

import binding.Hub3IrBinding;
import binding.ScanQrBinding;

import results.RetryResult;

import work.WorkResult;

import worker.WorkerLog;

import tokens.Token;

import prefs.PreferenceStore;

import app.toast.ToastUtil;

import logging.AppLog;

import layouts.ToolbarBinding;

import transport.UploadPriority;

import sheet.ActionSheet;

import host.ActionSheetHost;

import notifications.NotifyRequest;

import queue.TokenQueue;

import java.util.concurrent.Callable;

import indicator.AnimatedIndicator;
import indicator.Edge;
import indicator.Offset;

import errors.UnknownEdgeException;

import scan.ScanQrRunnable;

import animation.AnimatorEndListener;

import kotlin.jvm.functions.Function0;

import androidx.navigation.fragment.NavHostFragment;

import login.RelationshipAccessor;

/** Runs one of several small tasks, chosen by {@code kind}, on the given target and argument. */
public final class DispatchRunnable implements Runnable {
    /**
     * Selects the branch in run; an unlisted value does not fail but runs the default Hub3 IR
     * branch.
     */
    public final int kind;
    /**
     * Receiver of the action; its expected type depends on kind, and a mismatch shows up only as a
     * ClassCastException when run executes.
     */
    public final Object target;
    /**
     * Second operand, cast per kind like target; kinds 5 and 12 swap roles, with the command in
     * target for 5 but in argument for 12.
     */
    public final Object argument;

    /**
     * Parameters come in the order target, kind, argument, unlike the fields; EventBuffer builds
     * its kind 0 action as new DispatchRunnable(this, 0, token).
     */
    public DispatchRunnable(Object target, int kind, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        // Every case returns on its own path, so no case falls through into the next one.
        switch (this.kind) {
            case 0: {
                EventBuffer this$0 = (EventBuffer) this.target;
                // checkNotNullParameter throws a NullPointerException naming the parameter, so a
                // null buffer or token fails before the queue is touched.
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Token token = (Token) this.argument;
                Intrinsics.checkNotNullParameter(token, "$token");
                ((TokenQueue) this$0.timestamps).process(token, 3);
                return;
            }
            case 1:
                ((ResultHandler) this.target).complete(Boolean.FALSE, (String) this.argument);
                return;
            case 2: {
                NotifyRequest notifyRequest = (NotifyRequest) this.target;
                ((NotifyResultCallback) notifyRequest.callback).onResult((String) notifyRequest.key, (List) this.argument);
                return;
            }
            case 3: {
                String str = (String) this.argument;
                // Substitutes "Message is null" so the toast never gets null text; as with any
                // Toast, this must run on a thread with a Looper, normally the main thread.
                Toast.makeText((FragmentActivity) this.target, str == null ? "Message is null" : str, Toast.LENGTH_LONG).show();
                return;
            }
            case 4: {
                List list = (List) this.target;
                Intrinsics.checkNotNullParameter(list, "$listenersList");
                StateChange stateChange = (StateChange) this.argument;
                Intrinsics.checkNotNullParameter(stateChange, "this$0");
                // Each listener receives stateChange.state, read again for every listener in list
                // order; an empty list notifies nobody.
                for (ConstraintNotifier constraintNotifier : (List<ConstraintNotifier>) list) {
                    constraintNotifier.notifyListener(stateChange.state);
                }
                return;
            }
            case 5: {
                Runnable runnable = (Runnable) this.target;
                Intrinsics.checkNotNullParameter(runnable, "$command");
                TransactionExecutor executor = (TransactionExecutor) this.argument;
                Intrinsics.checkNotNullParameter(executor, "this$0");
                // The finally block calls scheduleNext() on the executor even when the command
                // throws. The exception still propagates afterwards.
                try {
                    // Returning from inside try still runs the finally block first, so the
                    // executor advances only after the command finishes.
                    runnable.run();
                    return;
                } finally {
                    executor.scheduleNext();
                }
            }
            case 6: {
                WorkForegroundRunnable foregroundSetupRunnable = (WorkForegroundRunnable) this.target;
                ResultFuture resultFuture = (ResultFuture) this.argument;
                // When the tracked future already holds a cancellation marker, the result future
                // is cancelled with interruption allowed rather than linked to the listener's
                // result.
                if (!(foregroundSetupRunnable.future.value instanceof CancellationMarker)) {
                    // Links resultFuture to the listener's result future so it completes with
                    // whatever that one yields.
                    resultFuture.setFuture(foregroundSetupRunnable.listener.result());
                    return;
                }
                resultFuture.cancel(true);
                return;
            }
            case 7: {
                ActionSheetHost actionSheetHost = (ActionSheetHost) this.target;
                try {
                    // Rebuilds the sheet's request at the highest priority and uploads it through
                    // the shared uploader; any exception is caught so that the latch below is
                    // still released.
                    ActionSheet sheet = actionSheetHost.sheet;
                    UploadPriority priority = UploadPriority.HIGHEST;
                    Request request = ((Request) sheet.context).withPriority(priority);
                    SdkHolder.instance().uploader.upload(request, 1);
                } catch (Exception unused) {
                }
                ((CountDownLatch) this.argument).countDown();
                return;
            }
            case 8:
                // Kinds 8 to 10 only forward target and argument to static methods, which do all
                // the work.
                CHDB.CHSS2Model.process((CHDevice) this.target, (Function1) this.argument);
                return;
            case 9:
                AWSMobileClient.a((AWSMobileClient) this.target, (InternalCallback) this.argument);
                return;
            case 10:
                AWSMobileClient.b((AWSMobileClient) this.target, (Callback) this.argument);
                return;
            case 11: {
                ConstraintTrackingWorker trackingWorker = (ConstraintTrackingWorker) this.target;
                WorkResult workResult = (WorkResult) this.argument;
                Intrinsics.checkNotNullParameter(trackingWorker, "this$0");
                // Under the lock on v, a true w sets future x to a new RetryResult; otherwise x is
                // linked to the given work result.
                synchronized (trackingWorker.v) {
                    if (trackingWorker.w) {
                        ResultFuture resultFuture = trackingWorker.x;
                        Intrinsics.checkNotNullExpressionValue(resultFuture, "future");
                        String tag = WorkerLog.tag;
                        resultFuture.set(new RetryResult());
                        return;
                    }
                    trackingWorker.x.setFuture(workResult);
                    return;
                }
            }
            case 12: {
                Runnable runnable = (Runnable) this.argument;
                TransactionExecutor executor = (TransactionExecutor) this.target;
                try {
                    // Same pattern as kind 5 with the roles swapped: scheduleNext runs whether or
                    // not the command throws, and an exception still propagates afterwards.
                    runnable.run();
                } finally {
                    executor.scheduleNext();
                }
                return;
            }
            case 13: {
                int ignored = JobInfoSchedulerService.e;
                ((JobInfoSchedulerService) this.target).jobFinished((JobParameters) this.argument, false);
                return;
            }
            case 14: {
                ColorPickerFragment colorPickerFragment = (ColorPickerFragment) this.target;
                // textViewOf may return null, and then nothing changes; otherwise the label is the
                // string resource, a colon and the argument, so resource text T with argument
                // "abc" reads "T:abc".
                TextView textView = ColorPickerFragment.textViewOf(colorPickerFragment);
                if (textView != null) {
                    StringBuilder sb = new StringBuilder();
                    sb.append(colorPickerFragment.getString(2131951801));
                    sb.append(":");
                    sb.append((String) this.argument);
                    textView.setText(sb.toString());
                }
                return;
            }
            case 15: {
                SettingHost settingHost = (SettingHost) this.target;
                CHDevices value = settingHost.deviceViewModel().selectedDevice.getValue();
                // The argument is stored only while a device is selected, under "nfc" followed by
                // that device's id, so each device keeps its own entry; apply saves it in the
                // background.
                if (value != null) {
                    String nfcHex = (String) this.argument;
                    PreferenceStore.preferences().edit().putString("nfc" + value.getDeviceId(), nfcHex).apply();
                    // The preference is written before these view lookups, so it is kept even when
                    // the view is gone or the text view is missing.
                    View view = settingHost.getView();
                    if (view != null) {
                        TextView textView = (TextView) view.findViewById(2131296810);
                        if (textView != null) {
                            textView.setText(nfcHex);
                        }
                    }
                }
                return;
            }
            case 16: {
                View view = ((SettingHost) this.target).getView();
                if (view != null) {
                    TextView textView = (TextView) view.findViewById(2131296451);
                    if (textView != null) {
                        CHSesameProtocolMechStatus mechStatus = ((CHDevices) this.argument).getMechStatus();
                        // Shows the battery percentage followed by " %", or "0 %" when the device
                        // reports no mechanical status.
                        StringBuilder append = new StringBuilder().append(mechStatus != null ? mechStatus.getBatteryPrecentage() : 0).append(" %");
                        textView.setText(append.toString());
                    }
                }
                return;
            }
            case 17: {
                ((SettingHost) this.target).items.remove((KeyAction) this.argument);
                View view = ((SettingHost) this.target).getView();
                if (view != null) {
                    RecyclerView recyclerView = (RecyclerView) view.findViewById(2131296604);
                    if (recyclerView != null) {
                        RecyclerView.Adapter adapter = recyclerView.getAdapter();
                        if (adapter != null) {
                            // A full data-set change is used because the removed position is not
                            // known here.
                            adapter.notifyDataSetChanged();
                        }
                    }
                }
                ((SettingHost) this.target).refreshList();
                return;
            }
            case 18: {
                ((SettingHost) this.target).items.remove((UserItem) this.argument);
                View view10 = ((SettingHost) this.target).getView();
                if (view10 != null) {
                    RecyclerView recyclerView = (RecyclerView) view10.findViewById(2131296604);
                    if (recyclerView != null) {
                        RecyclerView.Adapter adapter = recyclerView.getAdapter();
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                    }
                }
                View view11 = ((SettingHost) this.target).getView();
                if (view11 != null) {
                    SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) view11.findViewById(2131297006);
                    if (swipeRefreshLayout != null) {
                        // Ends the pull-to-refresh animation once the list shows the removal.
                        swipeRefreshLayout.setRefreshing(false);
                    }
                }
                return;
            }
            case 19: {
                ((SettingHost) this.target).items.remove((CHUser) this.argument);
                View view12 = ((SettingHost) this.target).getView();
                if (view12 != null) {
                    RecyclerView recyclerView = (RecyclerView) view12.findViewById(2131296604);
                    if (recyclerView != null) {
                        RecyclerView.Adapter adapter = recyclerView.getAdapter();
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                    }
                }
                View view13 = ((SettingHost) this.target).getView();
                if (view13 != null) {
                    SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) view13.findViewById(2131297006);
                    if (swipeRefreshLayout != null) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                }
                return;
            }
            case 20: {
                ScanQRcodeFG scanQRcodeFG = (ScanQRcodeFG) this.target;
                ((ScanQrBinding) scanQRcodeFG.getBind()).lineImage.setVisibility(View.VISIBLE);
                View getView = scanQRcodeFG.getView();
                if (getView != null) {
                    getView.post(new ScanQrRunnable(scanQRcodeFG, 1));
                }
                // The toast is shown even when the view is gone and the post was skipped.
                ToastUtil.showToast(scanQRcodeFG, (String) this.argument);
                return;
            }
            case 21: {
                AnimatedIndicator indicator = (AnimatedIndicator) this.target;
                // The indicator's edge ordinal picks the axis: 0 and 1 set x, 2 and 3 set y.
                Edge edge = indicator.offset.edge;
                int ordinal = edge.ordinal();
                View imageView = (AppCompatImageView) this.argument;
                Offset offset = indicator.offset;
                ToolbarBinding binding = indicator.binding;
                switch (ordinal) {
                    case 0:
                    case 1:
                        // Centres the image on the point at ratio along the root's width; for
                        // example width 1000, ratio 0.25 and size 40 give x = 250 - 20 = 230.
                        imageView.setX(((RelativeLayout) binding.root).getWidth() * offset.ratio - offset.size / 2);
                        break;
                    case 2:
                    case 3:
                        // Same formula along the root's height for the two other edges; height
                        // 800, ratio 0.5 and size 40 give y = 400 - 20 = 380.
                        imageView.setY(((RelativeLayout) binding.root).getHeight() * offset.ratio - offset.size / 2);
                        break;
                    default:
                        // Reached only for an edge ordinal above 3; the exception is built with 0.
                        throw new UnknownEdgeException(0);
                }
                return;
            }
            case 22: {
                View view = (View) this.target;
                // Skips the animation on a detached view, because createCircularReveal throws on
                // one; the listener holding the argument function is then never added.
                if (view.isAttachedToWindow()) {
                    int left = view.getLeft();
                    int centerX = (view.getRight() + left) / 2;
                    int top = view.getTop();
                    // Collapse the view from its full size to a point at its center
                    Animator animator = ViewAnimationUtils.createCircularReveal(view, centerX, (view.getBottom() + top) / 2,
                            Math.max(view.getWidth(), view.getHeight()), 0.0F);
                    animator.setDuration(500L);
                    animator.start();
                    // The listener is added after start, but start returns long before the 500 ms
                    // animation ends, so the end event still reaches it.
                    animator.addListener(new AnimatorEndListener(8, (Function0) this.argument));
                }
                return;
            }
            case 23: {
                LoginMailFG loginMailFG = (LoginMailFG) this.target;
                Exception exception = (Exception) this.argument;
                // The toast gets the exception's localized message, or null text when no exception
                // was given; the indicator view is hidden either way.
                Toast.makeText(loginMailFG.requireActivity(), exception != null ? exception.getLocalizedMessage() : null, Toast.LENGTH_LONG).show();
                loginMailFG.requireActivity().findViewById(2131296875).setVisibility(View.GONE);
                return;
            }
            case 24: {
                LoginVerifiCodeFG loginVerifiCodeFG = (LoginVerifiCodeFG) this.target;
                Exception exc = (Exception) this.argument;
                // Acts only while the fragment is added and still has a view, so a callback
                // arriving after the screen closed does nothing; exc is read only inside this
                // check and must then be non-null.
                if (loginVerifiCodeFG.isAdded() && loginVerifiCodeFG.getView() != null) {
                    ToastUtil.showToast(loginVerifiCodeFG, exc.getLocalizedMessage());
                    // Pops back to the previous destination, then clears the loading flag on the
                    // view model and hides the indicator view.
                    NavHostFragment.findNavController(loginVerifiCodeFG).popBackStack();
                    RelationshipAccessor relationshipAccessor = (RelationshipAccessor) loginVerifiCodeFG.viewModel.getValue();
                    relationshipAccessor.loading = false;
                    loginVerifiCodeFG.requireActivity().findViewById(2131296875).setVisibility(View.GONE);
                    return;
                }
                return;
            }
            case 25: {
                ScanNewDeviceFG scanNewDeviceFG = (ScanNewDeviceFG) this.target;
                MutableLiveData selectedDevice = scanNewDeviceFG.deviceViewModel().selectedDevice;
                CHDevices cHDevice = (CHDevices) this.argument;
                // The device is published to the shared view model before the attachment check, so
                // it is set even when navigation is skipped.
                selectedDevice.setValue(cHDevice);
                // Navigation and device setup are skipped when the fragment is no longer attached.
                // Unlisted device types stay on this screen.
                if (scanNewDeviceFG.isAdded() && !scanNewDeviceFG.isDetached()) {
                    // Navigates up off the scan screen and passes 0 to changeVisibility for the
                    // bottom navigation bar, when the activity and bar exist.
                    NavHostFragment.findNavController(scanNewDeviceFG).navigateUp();
                    Activity activity = scanNewDeviceFG.getActivity();
                    if (activity != null) {
                        BottomNavigationView bottomNavigationView = (BottomNavigationView) activity.findViewById(2131296462);
                        if (bottomNavigationView != null) {
                            ToastUtil.changeVisibility(bottomNavigationView, 0);
                        }
                    }
                    if (cHDevice instanceof CHSesame2) {
                        ((CHSesame2) cHDevice).configureLockPosition((short) 0, (short) 90, new co.elvotor.sesame.ble.os2.StaticResponseDispatcher(26));
                        AppUtils.navigate(scanNewDeviceFG, 2131296384);
                        return;
                    }
                    if (cHDevice instanceof CHSesame5) {
                        AppUtils.navigate(scanNewDeviceFG, 2131296384);
                        return;
                    }
                    if (cHDevice instanceof CHSesameTouchPro) {
                        // Touch Pro, Hub3 and WiFi module 2 each go to a destination of their own;
                        // any other device type stays on this screen.
                        AppUtils.navigate(scanNewDeviceFG, 2131297066);
                        return;
                    } else if (cHDevice instanceof CHHub3) {
                        AppUtils.navigate(scanNewDeviceFG, 2131297055);
                        return;
                    } else if (cHDevice instanceof CHWifiModule2) {
                        AppUtils.navigate(scanNewDeviceFG, 2131297067);
                        return;
                    } else {
                        return;
                    }
                }
                return;
            }
            case 26: {
                IntentHandler intentHandler = (IntentHandler) this.target;
                Intent intent = (Intent) this.argument;
                intentHandler.handle(intent);
                return;
            }
            case 27: {
                FirebaseMessaging firebaseMessaging = (FirebaseMessaging) this.target;
                TaskCompletionSource taskCompleter = (TaskCompletionSource) this.argument;
                ListenerHub listenerHub = FirebaseMessaging.k;
                try {
                    // Completes the task with a()'s result; any Exception completes it
                    // exceptionally instead of escaping run, while an Error is not caught.
                    taskCompleter.setResult(firebaseMessaging.a());
                    return;
                } catch (Exception e) {
                    taskCompleter.task.setException(e);
                    return;
                }
            }
            case 28: {
                Callable source = (Callable) this.target;
                TaskCompletionSource taskCompleter2 = (TaskCompletionSource) this.argument;
                try {
                    // Runs the callable and completes the task with its value, or with its
                    // exception when call throws, so the task always settles.
                    taskCompleter2.setResult(source.call());
                    return;
                } catch (Exception e2) {
                    taskCompleter2.task.setException(e2);
                    return;
                }
            }
            default: {
                // The result data must be a Number and only its low byte counts; 256, for example,
                // reads as 0 and shows the control panel.
                byte mode = ((Number) ((CHResultState) this.target).getData()).byteValue();
                Hub3IRControlFG fg = (Hub3IRControlFG) this.argument;
                // Mode 0 shows the control panel and hides the learn panel; any other byte does
                // the opposite.
                if (mode == 0) {
                    AppLog.log("hub3", "[UI][getMode][IR_MODE_CONTROL]");
                    ((Hub3IrBinding) fg.getBind()).learnPanel.setVisibility(View.GONE);
                    ((Hub3IrBinding) fg.getBind()).controlPanel.setVisibility(View.VISIBLE);
                    return;
                }
                AppLog.log("hub3", "[UI][getMode][IR_MODE_LEARN]");
                ((Hub3IrBinding) fg.getBind()).learnPanel.setVisibility(View.VISIBLE);
                ((Hub3IrBinding) fg.getBind()).controlPanel.setVisibility(View.GONE);
                return;
            }
        }
    }
}
