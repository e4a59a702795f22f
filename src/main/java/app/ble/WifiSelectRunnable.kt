/*
 * Opens a text input dialog titled with the picked network's name, with an empty field and a
 * password hint, and makes a NameInputHandler holding the fragment and the tapped row's view its
 * confirm listener.
 */
package app.ble

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.devices.listeners.NameInputHandler
import app.dialog.input.InputAlertDialog
import app.input.type.InputDialogType
import app.input.type.TextInputType
import co.elvotor.app.R
import co.elvotor.app.tabs.devices.hub3.setting.Hub3ScanSSIDListFG
import hub3.WifiNetwork

/**
 * UI step after a network was picked for a Hub3 (kind 7): asks for the network's password, which
 * NameInputHandler's Hub3 case (9) sends before going back.
 */
class WifiSelectRunnable(
    val recyclerView: RecyclerView,
    val fragment: Hub3ScanSSIDListFG,
    val network: WifiNetwork,
    val itemView: View,
    val kind: Int
) : Runnable {

    override fun run() {
        // The pick can come after the screen closed; then no dialog is shown, as requireContext
        // would throw.
        if (!fragment.isAdded || fragment.isDetached) return
        val dialog = InputAlertDialog(fragment.requireContext(), InputDialogType.InputText)
        dialog.title = network.ssid
        dialog.content = ""
        dialog.inputType = TextInputType.Text
        dialog.hint = fragment.getString(R.string.wifi_password)
        dialog.setConfirmListener(NameInputHandler(fragment, itemView, dialog, 9))
        dialog.cancelText = fragment.getString(R.string.cancel)
        // No cancel action is set, so only confirming reaches the handler.
        dialog.cancelListener = null
        dialog.show()
    }
}
