/*
 * Callbacks for Hub3 settings screens that share one result path. Each one passes the hub's answer
 * to showInsertResult, which shows an error as a toast or, when asked, navigates back. The delete
 * handler reads the hub from the fragment's device view model when it runs, not when it is built.
 */
package app.hub3

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.toast.ToastUtil
import co.elvotor.app.tabs.devices.hub3.setting.Hub3MatterDeviceTypeSelectListFG
import co.elvotor.app.tabs.devices.hub3.setting.Hub3SelectLockerListFG
import co.elvotor.app.tabs.devices.hub3.setting.Hub3SettingFG
import co.elvotor.sesame.open.device.CHHub3
import androidx.recyclerview.widget.RecyclerView

/**
 * The Hub3 settings' delete item (kind 1): takes the lock off the hub; the hub's key list update
 * redraws the screen.
 */
class Hub3DeleteHandler(val fragment: Hub3SettingFG, val item: Hub3Item, val kind: Int) : (Any?) -> Unit {
    override fun invoke(action: Any?) {
        val hub = fragment.deviceViewModel().selectedDevice.value as CHHub3
        // The lock id comes from the Hub3Item given at construction. back is left false, so a
        // successful removal stays on the settings screen.
        hub.removeSesame(item.id) { result -> showInsertResult(fragment, result) }
    }
}

/**
 * The answer to adding a lock to a Hub3 with a chosen Matter type (kind 1).
 */
class InsertResultHandler(val fragment: Hub3MatterDeviceTypeSelectListFG, val kind: Int) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        showInsertResult(fragment, result, true)
    }
}

/**
 * The answer to adding a lock to a Hub3 as a door lock, a switch or a plain lock (kinds 2, 1, 0).
 */
class LockerInsertHandler(val fragment: Hub3SelectLockerListFG, val list: RecyclerView, val kind: Int) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        showInsertResult(fragment, result, true)
    }
}

/**
 * Shows a failed hub command's error; a successful add goes back to the hub's settings.
 */
fun showInsertResult(fragment: Fragment, result: Any?, back: Boolean = false) {
    // A fragment with no view has left the screen, so the result is dropped.
    val view = fragment.view ?: return
    // Posted so the toast and navigation run on the view's UI thread, whatever thread delivered
    // the result.
    view.post {
        val error = y5.i_2.a((result as y5.i_2<*>).e)
        if (error != null) {
            ToastUtil.show(fragment, error.message)
        } else if (back && fragment.isAdded) {
            fragment.findNavController().navigateUp()
        }
    }
}
