/*
 * Builds a new sheet on every click, titled by the key's name with an empty message. Renaming
 * opens a text dialog prefilled with that name. On confirm, CHAccountManager renames the key by
 * device id text and guest key id, and WifiScanCollector gets the host, item, new name, list and
 * dialog to handle the result.
 */
package app.devices.listeners

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.ble.ActionHandler
import app.colorpicker.GuestKeyItem
import app.colorpicker.SettingHost
import app.devices.callbacks.WifiScanCollector
import app.dialog.input.InputAlertDialog
import app.dialog.action.ActionItem
import app.dialog.sheet.ActionSheet
import app.dialog.style.ActionStyle
import app.dialog.style.DialogStyle
import app.input.type.InputDialogType
import co.elvotor.app.R
import co.elvotor.sesame.open.CHAccountManager
import co.elvotor.sesame.open.device.CHDevices

/**
 * Tap on a guest key of a device's member list: a sheet offers to add a member with that key
 * (ActionHandler kind 26) or to rename it (WifiScanCollector kind 2 shows the new name).
 */
class GuestKeyClickListener(
    val item: GuestKeyItem,
    val host: SettingHost,
    val recyclerView: RecyclerView,
    val device: CHDevices,
    val rowView: View,
) : View.OnClickListener {
    override fun onClick(v: View) {
        val sheet = ActionSheet(title = item.keyCut.keyName, message = "", style = DialogStyle.IOS)
        sheet.items.add(ActionItem(host.getString(R.string.guest_key_add_member), ActionStyle.DEFAULT, ActionHandler(host, 26, item)))
        sheet.items.add(ActionItem(host.getString(R.string.edit_name), ActionStyle.DEFAULT) {
            // requireContext throws if the host is detached when this item is tapped.
            val dialog = InputAlertDialog(host.requireContext(), InputDialogType.InputText)
            dialog.title = host.getString(R.string.edit_name)
            dialog.content = item.keyCut.keyName
            // The confirmed value is cast to String, so a non-String value throws here.
            dialog.setConfirmListener { _, name ->
                CHAccountManager.INSTANCE.renameGuestKey(device.deviceId.toString(), item.keyCut.guestKeyId, name as String,
                    WifiScanCollector(host, item, name, recyclerView, dialog))
            }
            dialog.show()
        })
        // The host's activity must be an AppCompatActivity; a null or another type throws at the
        // cast.
        sheet.show(host.activity as AppCompatActivity)
    }
}
