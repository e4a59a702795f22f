/*
 * A Runnable whose run branches on kind: kind 1 reads target, value and extra as a
 * WM2ScanSSIDListFG, WifiRssi and CHWifiModule2 and opens a password dialog; any other kind reads
 * them as a DeviceItem, a new name and an open InputAlertDialog. Each public constructor puts its
 * arguments in the slots its branch expects.
 */
package app.ble

import androidx.recyclerview.widget.RecyclerView
import app.devices.callbacks.WifiRssi
import app.devices.listeners.NameInputHandler
import app.dialog.input.InputAlertDialog
import app.input.type.InputDialogType
import app.input.type.TextInputType
import app.settings.DeviceItem
import co.elvotor.app.R
import co.elvotor.app.tabs.devices.wm2.setting.WM2ScanSSIDListFG
import co.elvotor.sesame.open.device.CHWifiModule2

/**
 * UI step after a device answered. Kind 1: a Wi-Fi module 2 took the chosen network, so ask for
 * its password (NameInputHandler case 5 sends it). Kind 5: a key was renamed, so show the new name
 * in the list and close the name dialog.
 */
class BleTask private constructor(
    val kind: Int,
    val recyclerView: RecyclerView,
    val target: Any,
    val value: Any,
    val extra: Any
) : Runnable {

    /**
     * Needs kind 1; any other kind runs the rename branch, whose casts throw ClassCastException on
     * these objects.
     */
    constructor(recyclerView: RecyclerView, fragment: WM2ScanSSIDListFG, wifi: WifiRssi, module: CHWifiModule2, kind: Int) :
        this(kind, recyclerView, fragment, wifi, module)

    constructor(item: DeviceItem, label: String, recyclerView: RecyclerView, dialog: InputAlertDialog, kind: Int) :
        this(kind, recyclerView, item, label, dialog)

    override fun run() {
        when (kind) {
            1 -> {
                val fragment = target as WM2ScanSSIDListFG
                val wifi = value as WifiRssi
                val module = extra as CHWifiModule2
                // The answer can arrive after the screen closed; no dialog is shown then.
                if (!fragment.isAdded || fragment.isDetached) return
                val dialog = InputAlertDialog(fragment.requireContext(), InputDialogType.InputText)
                dialog.title = wifi.ssid
                dialog.content = ""
                dialog.inputType = TextInputType.Text
                dialog.hint = fragment.getString(R.string.wifi_password)
                dialog.setConfirmListener(NameInputHandler(module, fragment, dialog, 5))
                dialog.cancelText = fragment.getString(R.string.cancel)
                // No extra cancel action is set, so only confirming reaches NameInputHandler.
                dialog.cancelListener = null
                dialog.show()
            }
            else -> {
                (target as DeviceItem).setName(value as String)
                // The whole list is redrawn, as the row's position is not known here.
                recyclerView.adapter?.notifyDataSetChanged()
                (extra as InputAlertDialog).dismiss()
            }
        }
    }
}
