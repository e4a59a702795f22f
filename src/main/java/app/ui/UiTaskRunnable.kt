/*
 * Runs one deferred task on a single argument: taskId picks the branch and the type taskArg is
 * cast to, so a mismatched pair throws ClassCastException when run. Some branches create further
 * instances: 15 adds one with id 16 as a listener on the worker's future, and 24 posts one with id
 * 23 to the RecyclerView. Three longer tasks sit in private helpers: starting the delegate of a
 * ConstraintTrackingWorker (15), building an emoji font repository (17) and saving a queue of
 * strings to SharedPreferences (26). Any unlisted taskId falls to the Hub 3 version display.
 */
package app.ui

import kotlin.jvm.functions.Function0
import kotlinx.coroutines.Job

import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer
import com.google.firebase.crashlytics.internal.metadata.UserMetadata
import com.google.firebase.messaging.WithinAppServiceConnection

import B3.e_2
import B3.n_2

import android.app.Activity
import android.app.Application
import android.content.SharedPreferences
import android.graphics.Typeface
import android.os.Build
import android.os.Handler
import android.os.Trace
import android.util.Log
import android.view.View
import android.widget.TextView

import androidx.core.graphics.TypefaceCompatUtil
import androidx.fragment.app.FragmentActivity
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.Logger
import androidx.work.WorkerFactory
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.constraints.WorkConstraintsTracker
import androidx.work.impl.constraints.WorkConstraintsTrackerKt
import androidx.work.impl.utils.futures.AbstractFuture
import androidx.work.impl.workers.ConstraintTrackingWorker

import co.elvotor.app.R
import co.elvotor.app.tabs.account.LoginMailFG
import co.elvotor.app.tabs.devices.DeviceListFG
import co.elvotor.app.tabs.devices.hub3.setting.Hub3SettingFG
import co.elvotor.app.tabs.devices.ssmbot2.setting.SesameBot2SettingFG
import co.elvotor.app.tabs.devices.wm2.setting.WM2SettingFG
import co.elvotor.sesame.db.model.base.BaseModel
import app.device.list.GenericAdapter
import app.device.util.AppUtils

import com.google.android.material.carousel.CarouselLayoutManager
import com.google.android.material.textfield.TextInputLayout

import java.lang.reflect.Method
import java.nio.ByteBuffer
import java.util.ArrayDeque

import ui.binding.ScrollPageBinding
import ui.binding.Wm2SettingBinding as WM2SettingBinding
import ui.binding.DeviceListBinding
import worker.WorkerLog

/**
 * Both fields are vals, so the branch and its argument are fixed when the instance is built.
 */
class UiTaskRunnable(
    val taskId: Int,
    val taskArg: Any
) : Runnable {

    /**
     * Settles worker.x with Failure or Retry at each step that cannot continue, and otherwise
     * starts the delegate and leaves the result to its future.
     */
    private fun delegateToWorker() {
        val worker = taskArg as ConstraintTrackingWorker
        // A future that is already cancelled ends the task before any delegate is created.
        if (worker.x.value is AbstractFuture.Cancellation) return

        // as? String turns a missing key or a value of another type into null.
        val className: String? =
            worker.r.b.a["androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME"] as? String
        val logger = Logger.get()
        // A null or empty class name completes with a Failure. Unmet constraints further down
        // complete with a Retry, which is logged as a retry.
        if (className.isNullOrEmpty()) {
            logger.error(WorkerLog.tag, "No worker to delegate to.")
            worker.x.set(ListenableWorker.Result.Failure())
            return
        }

        worker.y = WorkerFactory.createWorkerWithDefaultFallback(worker.e, className, worker.u)

        val delegate = worker.y
        if (delegate == null) {
            logger.debug(WorkerLog.tag, "No worker to delegate to.")
            worker.x.set(ListenableWorker.Result.Failure())
            return
        }

        val db = WorkManagerImpl.getInstance(worker.e)
        // The WorkSpec is looked up by the string form of worker.r.a; no stored row ends with
        // Failure.
        val dao = db.d.h()
        val dbWork = dao.getWorkSpec(worker.r.a.toString())
        if (dbWork == null) {
            worker.x.set(ListenableWorker.Result.Failure())
            return
        }

        val workConstraints = db.k
        val tracker = WorkConstraintsTracker(workConstraints)
        val taskExecutor = db.e
        // The constraint listener reports to worker, and the returned Job is tied to the
        // completion of worker.x by the next line.
        val controller = WorkConstraintsTrackerKt.listen(tracker, dbWork, taskExecutor.r, worker)
        // Branch 16 of this class later calls cancel(null) on the controller.
        worker.x.a(UiTaskRunnable(16, controller), L3.c_2(2))

        // Constraints are checked once here against the tracker just built; an unmet state ends in
        // Retry rather than waiting.
        if (!tracker.areAllConstraintsMet(dbWork)) {
            logger.debug(WorkerLog.tag, "Constraints not met for delegate $className. Requesting retry.")
            worker.x.set(ListenableWorker.Result.Retry())
            return
        }

        logger.debug(WorkerLog.tag, "Constraints met for delegate $className")
        try {
            val future = delegate.c()
            // DispatchRunnable with code 11 and the delegate's future is registered on that future
            // together with worker.r.c.
            future.a(app.runnable.DispatchRunnable(worker, 11, future), worker.r.c)
        } catch (e: Throwable) {
            val log = WorkerLog.tag
            val msg = app.util.CommonHelpers.concatThree("Delegated worker ", className, " threw exception in startWork.")
            // The stack trace is written only at logger level 3 or lower, which is Log.DEBUG.
            if (logger.loggingLevel <= 3) Log.d(log, msg, e)

            // worker.w is read under the lock on worker.v; when it is set the exception is treated
            // as coming from unmet constraints and retried, otherwise the work fails.
            synchronized(worker.v) {
                if (worker.w) {
                    logger.debug(log, "Constraints were unmet, Retrying.")
                    worker.x.set(ListenableWorker.Result.Retry())
                } else {
                    worker.x.set(ListenableWorker.Result.Failure())
                }
            }
        }

    }

    /**
     * Fetches a font through loader.d(), maps its file and builds a repository from the typeface
     * and buffer. The repository goes to loader.h.E, or any failure goes to loader.h.D, and
     * loader.b() runs on both paths. Example: a fetch code of 1 throws, so D receives the
     * RuntimeException and b() still runs.
     */
    private fun loadEmojiTypeface() {
        val loader = taskArg as g0.p_2
        synchronized(loader.d) {
            // With no receiver in loader.h nothing is fetched and b() is not called.
            if (loader.h == null) return
        }
        try {
            val result = loader.d()
            val resultCode = result.e
            if (resultCode == 2) {
                synchronized(loader.d) {}
            }
            // Any nonzero code, including 2, is thrown and reported through D.
            if (resultCode != 0) {
                throw RuntimeException("fetchFonts result is not OK. ($resultCode)")
            }

            Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface")
            // The finally blocks close the nested trace sections in reverse order even when
            // creation throws, keeping begin and end calls balanced on this thread.
            val metadataRepo = try {
                val typeface: Typeface? = K.g_2.a.l(loader.a_3, arrayOf(result), 0)
                val buffer: ByteBuffer? = TypefaceCompatUtil.mmap(loader.a_3, null, result.a)
                // A failed mmap and a null typeface end in the same exception.
                if (buffer == null || typeface == null) {
                    throw RuntimeException("Unable to open file.")
                }
                Trace.beginSection("EmojiCompat.MetadataRepo.create")
                try {
                    v4.p_2(typeface, a1.f_2.L(buffer))
                } finally {
                    Trace.endSection()
                }
            } finally {
                Trace.endSection()
            }

            // loader.h is read again under the lock with a safe call, so a receiver cleared after
            // the first check is skipped.
            synchronized(loader.d) {
                loader.h?.E(metadataRepo)
            }
            loader.b()
        } catch (t: Throwable) {
            synchronized(loader.d) {
                loader.h?.D(t)
            }
            loader.b()
        }
    }

    /**
     * Joins every queued string in helper.u, each followed by the separator in helper.t, and
     * commits the result under key helper.s. For example, the queue a, b with separator "," stores
     * "a,b,", and an empty queue stores an empty string. commit writes synchronously while the
     * deque's lock is held, so other code locking the same deque waits for the write.
     */
    private fun flushPreferences() {
        val helper = taskArg as O3.t_2
        synchronized(helper.u as ArrayDeque<*>) {
            val editor = (helper.r as SharedPreferences).edit()
            val key = helper.s as String
            val sb = StringBuilder()
            for (s in helper.u as ArrayDeque<String>) {
                sb.append(s)
                sb.append(helper.t as String)
            }
            editor.putString(key, sb.toString()).commit()
        }
    }

    /**
     * shouldInvoke is used only by the final branch; every branch returns after its own work.
     */
    override fun run() {
        var shouldInvoke = false
        when (taskId) {
            0 -> {
                val delegate = taskArg as e_2
                delegate.t(true)
                return
            }
            1 -> {
                val helper = taskArg as n_2
                val latest = helper.h.isPopupShowing
                helper.t(latest)
                helper.m = latest
                return
            }
            2 -> {
                val layout = taskArg as TextInputLayout
                layout.editText?.requestLayout()
                return
            }
            3 -> {
                val activity = taskArg as Activity
                if (!activity.isFinishing) {
                    val sdk = Build.VERSION.SDK_INT
                    if (sdk >= 28) {
                        activity.recreate()
                    } else {
                        // On API 26/27 the activity is relaunched through the activity thread by reflection
                        val int26Hack = sdk == 26 || sdk == 27
                        val apiMethod: Method? = G.i_2.f
                        // The reflective path needs G.i_2.f on API 26 and 27, and G.i_2.e or
                        // G.i_2.d on any level below 28; without them the activity is recreated
                        // normally.
                        if ((!int26Hack || apiMethod != null) && (G.i_2.e != null || G.i_2.d != null)) {
                            try {
                                // Two values are read reflectively from the activity, the second
                                // only when the first is non-null; if either is null the plain
                                // recreate below runs.
                                val token = G.i_2.c.get(activity)
                                val activityThread = if (token != null) G.i_2.b.get(activity) else null
                                if (token != null && activityThread != null) {
                                    val application: Application = activity.application
                                    val callbackWrapper = G.h_2(activity)
                                    // The wrapper is registered before the relaunch, and the
                                    // finally block posts a second task with the application and
                                    // wrapper even when the relaunch throws.
                                    application.registerActivityLifecycleCallbacks(callbackWrapper)
                                    val handler: Handler = G.i_2.g
                                    handler.post(G3.a_2(callbackWrapper, 2, token))
                                    try {
                                        if (int26Hack) {
                                            apiMethod!!.invoke(
                                                activityThread,
                                                token, null, null, 0, false, null, null, false, false
                                            )
                                        } else {
                                            activity.recreate()
                                        }
                                    } finally {
                                        handler.post(G3.a_2(application, 3, callbackWrapper))
                                    }
                                    // This return skips the plain recreate; any throw in the try,
                                    // including from invoke, is swallowed and falls through to it
                                    // instead.
                                    return
                                }
                            } catch (ignored: Throwable) {
                            }
                        }
                        activity.recreate()
                    }
                }
                return
            }
            4 -> {
                val fragment = taskArg as SesameBot2SettingFG
                val binding = fragment.bind as ScrollPageBinding
                binding.loadingView.visibility = View.GONE
                return
            }
            5 -> {
                val fragment = taskArg as WM2SettingFG
                val binding = fragment.bind as WM2SettingBinding
                (binding.recyclerView.adapter as GenericAdapter).notifyDataSetChanged()
                val emptyBinding = fragment.bind as WM2SettingBinding
                // The empty view is shown only when listItems has no entries, after the adapter
                // has been refreshed.
                emptyBinding.emptyView.visibility = if (fragment.listItems.size == 0) View.VISIBLE else View.GONE
                return
            }
            6 -> {
                BaseModel.runTask(taskArg as BaseModel)
                return
            }
            7 -> {
                val worker = taskArg as CoroutineWorker
                // The coroutine job in worker.u is cancelled only when the future in worker.v was
                // cancelled; any other state leaves it running.
                if (worker.v.value is AbstractFuture.Cancellation) {
                    worker.u.cancel(null)
                }
                return
            }
            8 -> {
                T1.b.a(taskArg as T1.b)
                return
            }
            9 -> {
                val helper = taskArg as UserMetadata.SerializeableKeysMap
                helper.queuedSerializer.set(null)
                // Under the helper's lock the keys are taken only when the mark is set, and the
                // mark is cleared in the same step, so a second run without a new mark writes
                // nothing. The store write happens outside the lock.
                val map = synchronized(helper) {
                    val marked = helper.map
                    if (marked.isMarked) {
                        val values = marked.reference.keys
                        marked.set(marked.reference, false)
                        values
                    } else {
                        null
                    }
                }
                if (map != null) {
                    val store = helper.userMetadata
                    store.metaDataStore.writeKeyData(store.sessionIdentifier, helper.isInternal, map)
                }
                return
            }
            10 -> {
                val owner = taskArg as androidx.lifecycle.K_2
                val resumed = owner.r
                val registry = owner.v
                // Example: r and e both 0 dispatch ON_PAUSE and then ON_STOP in one run; r of 1
                // with e of 0 dispatches ON_STOP only when s was already set earlier.
                if (resumed == 0) {
                    owner.s = true
                    registry.handleLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_PAUSE)
                }
                if (owner.e == 0 && owner.s) {
                    registry.handleLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_STOP)
                    owner.t = true
                }
                return
            }
            11 -> {
                (taskArg as com.google.android.material.timepicker.e_2).f()
                return
            }
            12 -> {
                (taskArg as FragmentActivity).invalidateOptionsMenu()
                return
            }
            13 -> {
                val helper = taskArg as d.k_2
                val listener = helper.r
                // Clearing r after it runs makes the listener run at most once per assignment; if
                // run throws, r stays set.
                if (listener != null) {
                    listener.run()
                    helper.r = null
                }
                return
            }
            14 -> {
                d.m_2.b(taskArg as d.m_2)
                return
            }
            15 -> {
                delegateToWorker()
                return
            }
            16 -> {
                val task = taskArg as Job
                task.cancel(null)
                return
            }
            17 -> {
                loadEmojiTypeface()
                return
            }
            18 -> {
                val helper = taskArg as Function0<*>
                helper.invoke()
                return
            }
            19 -> {
                val layout = taskArg as CarouselLayoutManager
                layout.s0()
                return
            }
            20 -> {
                val initializer = taskArg as WorkInitializer
                val task = A4.k_2(23, initializer)
                initializer.guard.runCriticalSection(task)
                return
            }
            21 -> {
                (taskArg as t5.e_2).b()
                return
            }
            22 -> {
                val fragment = taskArg as LoginMailFG
                // requireActivity throws if the fragment is not attached; the login view is hidden
                // before navigating to the sign-up screen.
                val loginView = fragment.requireActivity().findViewById<View>(R.id.loginView)
                loginView.visibility = View.GONE
                AppUtils.navigate(fragment, R.id.action_to_signUpFragment)
                return
            }
            23 -> {
                (taskArg as d.d_2).invoke()
                return
            }
            24 -> {
                val fragment = taskArg as DeviceListFG
                val runnable = d.d_2(7, fragment)
                // Runs the update now only when M() is false and layout is not suppressed.
                // Otherwise it posts to the RecyclerView through branch 23, which calls invoke() later.
                if (!(fragment.bind as DeviceListBinding).recyclerView.isComputingLayout &&
                    !(fragment.bind as DeviceListBinding).recyclerView.isLayoutSuppressed
                ) {
                    runnable.invoke()
                } else {
                    val view = (fragment.bind as DeviceListBinding).recyclerView
                    view.post(UiTaskRunnable(23, runnable))
                }
                return
            }
            25 -> {
                val adapter = taskArg as GenericAdapter
                adapter.notifyDataSetChanged()
                return
            }
            26 -> {
                flushPreferences()
                return
            }
            27 -> {
                val request = taskArg as WithinAppServiceConnection.BindRequest
                // Even after the timeout, request.taskCompletionSource is completed with null.
                Log.w("FirebaseMessaging", "Service took too long to process intent: " + request.intent.action + " finishing.")
                // trySetResult leaves an already completed source unchanged instead of throwing.
                request.taskCompletionSource.trySetResult(null)
                return
            }
            else -> {
                val fragment = taskArg as Hub3SettingFG
                val hubNumber = fragment.currentVersion
                val requiredVersion = fragment.latestVersion
                // An update is flagged only when latestVersion is non-empty and currentVersion
                // contains it.
                if (requiredVersion.isNotEmpty() && hubNumber.contains(requiredVersion)) {
                    shouldInvoke = true
                }
                val rootView = fragment.view
                val ver = rootView?.findViewById<TextView>(R.id.hub3Ver)
                // Example: currentVersion "r41-x" with latestVersion "41" shows "r41-x" followed
                // by the hubNeedUpdate string, and an empty latestVersion shows the version alone.
                // Both views are reached through fragment.view with safe calls, so a fragment
                // without a view changes nothing.
                ver?.text = "$hubNumber${if (shouldInvoke) fragment.getString(R.string.hubNeedUpdate) else ""}"
                if (requiredVersion.isNotEmpty()) {
                    val updateIcon = fragment.view?.findViewById<View>(R.id.hub3_update_enable)
                    // The visibility is set only when latestVersion is known. It is visible
                    // exactly when an update is flagged.
                    updateIcon?.visibility = if (shouldInvoke) View.VISIBLE else View.GONE
                }
                return
            }
        }
    }
}
