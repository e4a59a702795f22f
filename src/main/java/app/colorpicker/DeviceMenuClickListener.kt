/*
 * Handles clicks on device menu rows, with mode choosing which dialog opens. Most modes build an
 * iOS-styled ActionSheet whose items carry a DeviceConfirmHandler or DeviceActionHandler, so the
 * real work runs only when the user picks an item. Mode 1 instead opens a text input dialog whose
 * confirm goes to NameInputHandler. The secondary constructor takes fragment and device in the
 * other order and forwards them to the primary one.
 */
package app.colorpicker

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.device.info.DeviceInfoHelper
import app.devices.listeners.NameInputHandler
import app.dialog.action.ActionItem
import app.dialog.input.InputAlertDialog
import app.dialog.sheet.ActionSheet
import app.dialog.style.ActionStyle
import app.dialog.style.DialogStyle
import app.input.type.InputDialogType
import app.input.type.TextInputType
import prefs.PreferenceStore
import app.toast.ToastUtil
import co.elvotor.sesame.open.device.CHDeviceLoginStatus
import co.elvotor.sesame.open.device.CHDevices
import co.elvotor.sesame.open.device.CHProductModel
import co.elvotor.app.R

class DeviceMenuClickListener(val device: CHDevices, val fragment: SettingHost, val mode: Int) : 
    View.OnClickListener {

    constructor(fragment: SettingHost, device: CHDevices, mode: Int) : this(device, fragment, mode)

    override fun onClick(v: View?) {
        when (mode) {
            0 -> { // Show confirmation dialog
                // The login check reads the view model's selected device, while the sheet items
                // act on the device passed in.
                if (fragment.deviceViewModel().selectedDevice.value!!.deviceStatus.value == CHDeviceLoginStatus.UnLogin) {
                    ToastUtil.show(fragment, fragment.getString(R.string.device_not_login))
                } else if (device.productModel != CHProductModel.Hub3) {
                    // Sheets for devices other than Hub3 use the device icon's resource entry name
                    // as their title; a Hub3 gets an untitled sheet with its own remove text and
                    // confirm mode 3 instead of 2.
                    val resourceEntryName = fragment.resources.getResourceEntryName(DeviceInfoHelper.getIconRes(device))
                    val actionSheet = ActionSheet(resourceEntryName, "", style = DialogStyle.IOS)
                    actionSheet.items.add(ActionItem(fragment.getString(R.string.remove_device), ActionStyle.NEGATIVE, DeviceConfirmHandler(device, fragment, 2)))
                    actionSheet.show(fragment.activity as AppCompatActivity)
                } else {
                    val actionSheet = ActionSheet("", "", style = DialogStyle.IOS)
                    actionSheet.items.add(ActionItem(fragment.getString(R.string.remove_hub3), ActionStyle.NEGATIVE, DeviceConfirmHandler(device, fragment, 3)))
                    actionSheet.show(fragment.activity as AppCompatActivity)
                }
            }
            1 -> {// Change device name
                val context = fragment.context
                if (context != null) {
                    val title = fragment.getString(R.string.edit_name)
                    // Prefills the dialog with the name saved in preferences under the device id
                    // string, and falls back to DeviceInfoHelper's name when none is stored.
                    val currentName = PreferenceStore.prefs().getString(device.deviceId.toString(), DeviceInfoHelper.getName(device))
                    val inputType = TextInputType.Text
                    val dialog = InputAlertDialog(context, InputDialogType.InputText)
                    dialog.title = title
                    dialog.content = currentName
                    dialog.inputType = inputType
                    dialog.hint = ""
                    // NameInputHandler in mode 7 receives the confirmed text.
                    dialog.setConfirmListener(NameInputHandler(device, fragment, dialog, 7))
                    dialog.cancelText = fragment.getString(R.string.cancel)
                    dialog.cancelListener = null
                    dialog.show()
                }
            }
            2 -> {//Administration
                val actionSheet = ActionSheet(title = "", message = "", style = DialogStyle.IOS)
                val status = DeviceInfoHelper.getLevel(device)
                // Level gates the items: level 0 sees all three, level 1 sees the last two, and
                // any other level sees only the cover item. The items map to keyAccessMode 0, 1
                // and 2.
                if (status == 0) {
                    actionSheet.items.add(
                        ActionItem(
                            fragment.getString(R.string.admimenu_deletekey),
                            ActionStyle.DEFAULT,
                            DeviceActionHandler(fragment, 3)
                        )
                    )
                }
                if (status == 0 || status == 1) {
                    actionSheet.items.add(
                        ActionItem(
                            fragment.getString(R.string.admimenu_fullfunction), ActionStyle.DEFAULT, DeviceActionHandler(fragment, 4)
                        )
                    )
                }

                actionSheet.items.add(
                    ActionItem(
                        fragment.getString(R.string.admimenu_cover),
                        ActionStyle.DEFAULT,
                        DeviceActionHandler(fragment, 5)
                    )
                )
                actionSheet.show(fragment.activity as AppCompatActivity)
            }
            3 -> {
                //是否刪除
                val actionSheet = ActionSheet("", "", style = DialogStyle.IOS)
                // Picking the item runs DeviceActionHandler mode 1, which starts the view model
                // action and returns to the device list on success.
                actionSheet.items.add(ActionItem(fragment.getString(R.string.dialog_device_reset_text,DeviceInfoHelper.getModelName(device.productModel)), ActionStyle.NEGATIVE, DeviceActionHandler(fragment, 1)))
                actionSheet.show(fragment.activity as AppCompatActivity)
            }
            else -> {//unlock
                // The unlock sheet appears only when the device has a non-empty key; otherwise the
                // click does nothing.
                if (!DeviceInfoHelper.getDeviceKey(device).isNullOrEmpty()){
                    val actionSheet = ActionSheet("", "", style = DialogStyle.IOS)
                    actionSheet.items.add(ActionItem(fragment.getString(R.string.devices_unlock), ActionStyle.NEGATIVE, DeviceConfirmHandler(device, fragment, 0)))
                    actionSheet.show(fragment.activity as AppCompatActivity)
                }
                
            }
        }

    }
}
