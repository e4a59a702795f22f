/*
 * Routes a click to one of ten behaviours chosen by deviceSetMode. The behaviours cover the
 * click-script, Touch Pro, WM2, friend, card, Hub3 and clipboard screens. The three untyped
 * constructor values settingHost, hostFragment and view mean something different in each mode and
 * are cast on every click. A caller must therefore pass the exact types that mode's branch
 * expects, or the cast throws. Most branches either build an ActionSheet titled from a TextView,
 * open a picker or input dialog, or hand a device to a Hub3 insertSesame call with a result
 * handler. Any mode other than 0 to 9 falls through to the Hub3 delete sheet.
 */
package app.clickscript

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context.CLIPBOARD_SERVICE
import android.view.View
import android.widget.EditText
import android.widget.PopupWindow
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.alert.ActionSheet
import app.alert.action.ActionItem
import app.alert.input.InputDialog
import app.alert.input.type.InputDialogStyle
import app.alert.input.type.InputKind
import app.alert.style.ActionStyle
import app.alert.style.DialogStyle
import app.balloon.BalloonHolder
import app.balloon.BalloonInfo
import app.balloon.ListenerHolder
import app.ble.ActionHandler
import app.ble.InputDialogHandler
import app.colorpicker.BaseColorPickerFragment
import app.colorpicker.BaseDeviceFragment
import app.colorpicker.GuestAlertCoroutine
import app.colorpicker.SettingHost
import app.device.util.AppUtils
import app.device.info.DeviceInfoHelper
import app.devices.listeners.CardTarget
import app.devices.listeners.CardViewHolder
import app.friend.DeviceActionHandler
import app.hub3.Hub3DeleteHandler
import app.hub3.Hub3Item
import app.hub3.InsertResultHandler
import app.hub3.LockerInsertHandler
import app.hub3.MatterTypeItem
import logging.AppLog
import co.elvotor.app.R
import co.elvotor.app.tabs.devices.hub3.setting.Hub3MatterDeviceTypeSelectListFG
import co.elvotor.app.tabs.devices.hub3.setting.Hub3SelectLockerListFG
import co.elvotor.app.tabs.devices.hub3.setting.Hub3SettingFG
import co.elvotor.app.tabs.devices.ssmbike.setting.SesameClickScriptFG
import co.elvotor.app.tabs.devices.ssmtouchpro.setting.SesameTouchProSettingFG
import co.elvotor.app.tabs.devices.wm2.setting.WM2SettingFG
import co.elvotor.app.tabs.friend.FriendSelectLockerListFG
import co.elvotor.server.CHUser
import co.elvotor.sesame.open.device.CHDevices
import co.elvotor.sesame.open.device.CHHub3
import co.elvotor.sesame.open.device.CHProductModel
import co.elvotor.sesame.open.device.MatterProductModel
import com.weigan.loopview.LoopView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 依 deviceSetMode 分派各設定頁的點擊事件。
 */
class DeviceSettingClickListener(
    val settingHost: Any?,
    val hostFragment: Any?,
    val view: Any?,
    val deviceSetMode: Int
) : View.OnClickListener {

    /**
     * Takes the label TextView first and the SettingHost second, then swaps them into the primary
     * constructor so the TextView ends up in hostFragment and the host in settingHost.
     */
    constructor(hostFragment: TextView, settingHost: SettingHost, view: Any?, deviceSetMode: Int) :
        this(settingHost, hostFragment, view, deviceSetMode)

    /** 依 deviceSetMode 分派點擊邏輯 */
    override fun onClick(v: View) {
        // Every branch re-casts the stored values on each click; nothing is cached between clicks.
        when (deviceSetMode) {
            0 -> {
                // In mode 0, hostFragment is the label showing the chosen duration, settingHost is
                // the click-script fragment and view is the script row being edited.
                val currentScriptView = hostFragment as TextView
                val classItem = settingHost as SesameClickScriptFG
                val row = view as ClickScriptItem

                val dialogview = i3.g_2(classItem.requireContext())
                val dialog = dialogview.layoutInflater.inflate(R.layout.look_picker, null)
                dialogview.setContentView(dialog)
                val picker = dialog.findViewById<LoopView>(R.id.picker)
                // 選項 1..254 以 0.1 秒為單位顯示，最後一項對應值 255
                val slotOptions = (1..254).map {
                    val value = it / 10.0
                    "${value} ${classItem.getString(R.string.sec)}"
                }.toMutableList().let {
                    val value = classItem.getString(R.string.pass_meter)
                    it.add(value)
                    it
                }
                // Matches slotOptions index for index: index i holds i + 1, so the first 254
                // positions give 1..254 and the last position gives 255.
                val slotValues = (1..254).toMutableList().let {
                    it.add(255)
                    it
                }

                picker.setItems(slotOptions)
                picker.setInitPosition(0)
                // A goTime of 0 is treated as unset, so the row and label are defaulted to the
                // first option: value 1, shown as 0.1 seconds.
                if (row.goTime == 0) {
                    val value = slotOptions[0]
                    currentScriptView.text = value
                    row.goTime = slotValues[0]
                }
                // The position is goTime minus one, which inverts the slotValues mapping. For
                // example, goTime 25 selects index 24, labelled 2.5 seconds, and goTime 255
                // selects the final pass_meter entry at index 254.
                val value = row.goTime - 1
                picker.setCurrentPosition(value)
                // The binder is handed the label, both parallel lists and the row; the dialog is
                // shown only after the items, position and listener are all set.
                picker.setListener(ValueTextBinder(currentScriptView, slotOptions, row, slotValues))
                dialogview.show()
            }

            // Mode 1 shows a sheet with an empty message, titled with the label text; its single
            // Delete action passes the card target to ActionHandler with code 10.
            1 -> {
                val fragment = settingHost as SesameTouchProSettingFG
                val target = view as CardTarget
                ActionSheet(
                    (hostFragment as TextView).text.toString(),
                    "",
                    DialogStyle.IOS
                ).apply {
                    actions.add(
                        ActionItem(
                            fragment.getString(R.string.delete),
                            ActionStyle.NEGATIVE,
                            ActionHandler(fragment, 10, target)
                        )
                    )
                }.show(fragment.activity as AppCompatActivity)
            }

            // Mode 2 swaps roles: the WM2 fragment arrives in hostFragment, the title comes from
            // the SettingViewHolder's context cast to TextView, and the delete target is a plain
            // string handed to ActionHandler with code 11.
            2 -> {
                val fragment = hostFragment as WM2SettingFG
                val target = view as String
                ActionSheet(
                    ((settingHost as SettingViewHolder).context as TextView).text.toString(),
                    "",
                    DialogStyle.IOS
                ).apply {
                    actions.add(
                        ActionItem(
                            fragment.getString(R.string.delete),
                            ActionStyle.NEGATIVE,
                            ActionHandler(fragment, 11, target)
                        )
                    )
                }.show(fragment.activity as AppCompatActivity)
            }

            // Mode 3 builds the locker sheet by key level. Level 0 gets Authorize, Unlock and
            // Lock; level 1 gets Unlock and Lock; any other level gets only Lock.
            3 -> {
                val device = hostFragment as CHDevices
                val fragment = view as FriendSelectLockerListFG
                ActionSheet(
                    ((settingHost as CardViewHolder).owner as TextView).text.toString(),
                    "",
                    DialogStyle.IOS
                ).apply {
                    if (DeviceInfoHelper.keyLevel(device) == 0) {
                        actions.add(
                            ActionItem(
                                fragment.getString(R.string.authorize),
                                ActionStyle.DEFAULT,
                                DeviceActionHandler(fragment, device, 0)
                            )
                        )
                    }
                    if (DeviceInfoHelper.keyLevel(device) == 0 || DeviceInfoHelper.keyLevel(device) == 1) {
                        actions.add(
                            ActionItem(
                                fragment.getString(R.string.unlock),
                                ActionStyle.DEFAULT,
                                DeviceActionHandler(fragment, device, 1)
                            )
                        )
                    }
                    // Lock is added for every key level and uses the two-argument
                    // DeviceActionHandler constructor, with the device first.
                    actions.add(
                        ActionItem(
                            fragment.getString(R.string.lock),
                            ActionStyle.DEFAULT,
                            DeviceActionHandler(device, fragment)
                        )
                    )
                }.show(fragment.activity as AppCompatActivity)
            }

            4 -> {
                // Clicks on a row whose item view is no longer attached to a window are ignored
                // before the balloon or navigation is touched.
                if (!(settingHost as ListenerHolder).itemView.isAttachedToWindow) return
                val owner = (hostFragment as BalloonHolder).owner
                val listData = view as BalloonInfo

                val baseColorPickerFragment: BaseColorPickerFragment<*> =
                    owner.fragment as BaseColorPickerFragment<*>
                baseColorPickerFragment.balloon.b()
                // Balloon types 1 and 2 navigate to card editors, type 3 opens a rename input, and
                // any other type does nothing beyond the call on the balloon above.
                when (listData.type) {
                    1 -> {
                        AppUtils.navigate(baseColorPickerFragment, R.id.action_to_sesameCardEdit_nca)
                    }

                    2 -> {
                        AppUtils.navigate(baseColorPickerFragment, R.id.action_to_sesameDeviceCardEditor)
                    }

                    3 -> {
                        val ctx = baseColorPickerFragment.context
                        if (ctx != null) {
                            val title = baseColorPickerFragment.getString(R.string.input_new_name)
                            val handler = InputDialogHandler(16, baseColorPickerFragment)
                            val inputType = InputKind.Text
                            val inputDialog = InputDialog(ctx, InputDialogStyle.InputText)
                            inputDialog.title = title
                            inputDialog.message = null
                            inputDialog.inputType = inputType
                            // The handler is applied to the dialog before show, so whatever it
                            // configures is in place when the dialog appears; without a context,
                            // no dialog is created at all.
                            handler(inputDialog)
                            inputDialog.show()
                        }
                    }

                    else -> {}
                }
            }

            // Mode 5 dismisses the dialog first, then reads the EditText and passes its text,
            // possibly empty, to the string callback held in view.
            5 -> {
                (settingHost as android.app.Dialog).dismiss()
                val str = (hostFragment as EditText).text.toString()
                (view as (String) -> Unit)(str)
            }

            6 -> {
                val host = settingHost as SettingHost
                val scope = host.viewLifecycleOwner.lifecycleScope
                val device = hostFragment as CHDevices
                val user = view as CHUser
                // The work runs on the IO dispatcher inside the view lifecycle scope, so it is
                // cancelled when the fragment's view is destroyed.
                scope.launch(Dispatchers.IO) {
                    GuestAlertCoroutine(device, user, host)
                }
            }

            // Mode 7 closes the popup and copies the string from view to the clipboard as plain
            // text labelled "Copied Text"; the fragment supplies only the context.
            7 -> {
                (settingHost as PopupWindow).dismiss()
                val clipboard =
                    (hostFragment as BaseDeviceFragment<*>).requireContext()
                        .getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                val clip =
                    ClipData.newPlainText("Copied Text", (view as String))
                clipboard.setPrimaryClip(clip)
            }

            // A null device in settingHost makes mode 8 a no-op. Otherwise the device is inserted
            // into the currently selected Hub3 under its nickname, with the Matter model from the
            // chosen list item and InsertResultHandler code 1.
            8 -> {
                (settingHost as CHDevices?)?.let {
                    val fragment = hostFragment as Hub3MatterDeviceTypeSelectListFG
                    (fragment.deviceViewModel().selectedDevice.value as CHHub3).insertSesame(
                        it,
                        DeviceInfoHelper.nickname(it),
                        (view as MatterTypeItem).model,
                        InsertResultHandler(
                            fragment,
                            1
                        )
                    )
                }
            }

            9 -> {
                (settingHost as CHDevices).apply {
                    val bindMatterType = view as RecyclerView
                    val fragment = hostFragment as Hub3SelectLockerListFG
                    // The Matter type and handler code follow the product model. Bot2 becomes
                    // OnOffSwitch with code 1, the touch and face models become None with code 0,
                    // and any other model becomes DoorLock with code 2. Each insert passes the
                    // RecyclerView to the handler.
                    when (this.productModel) {
                        // 觸控/臉部辨識類裝置以 MatterProductModel.None 加入
                        CHProductModel.SSMFace, CHProductModel.SSMTouchPro, CHProductModel.SSMTouch, CHProductModel.SSMFacePro -> (fragment.deviceViewModel().selectedDevice.value as CHHub3).insertSesame(
                            this,
                            DeviceInfoHelper.nickname(this), MatterProductModel.None,
                            LockerInsertHandler(
                                fragment,
                                bindMatterType,
                                0
                            )
                        )

                        CHProductModel.SesameBot2 -> (fragment.deviceViewModel().selectedDevice.value as CHHub3).insertSesame(
                            this,
                            DeviceInfoHelper.nickname(this),
                            MatterProductModel.OnOffSwitch,
                            LockerInsertHandler(
                                fragment,
                                bindMatterType,
                                1
                            )
                        )

                        // Open sensors are only logged and are never inserted into the hub.
                        CHProductModel.SSMOpenSensor -> {
                            AppLog.debug("dev", "locker type: ${this.productModel}")
                        }

                        else -> {
                            (fragment.deviceViewModel().selectedDevice.value as CHHub3).insertSesame(
                                this,
                                DeviceInfoHelper.nickname(this),
                                MatterProductModel.DoorLock,
                                LockerInsertHandler(
                                    fragment,
                                    bindMatterType,
                                    2
                                )
                            )
                        }
                    }
                }
            }

            else -> {
                // Reached for every unmatched mode, including negative ones; the sheet offers a
                // single Delete that gives the Hub3 item to Hub3DeleteHandler with code 1.
                val fragment = settingHost as Hub3SettingFG
                val item = view as Hub3Item
                ActionSheet(
                    (hostFragment as TextView).text.toString(),
                    "",
                    DialogStyle.IOS
                ).apply {
                    actions.add(
                        ActionItem(
                            fragment.getString(R.string.delete),
                            ActionStyle.NEGATIVE,
                            Hub3DeleteHandler(
                                fragment,
                                item,
                                1
                            )
                        )
                    )
                }.show(fragment.activity as AppCompatActivity)
            }
        }
    }
}
