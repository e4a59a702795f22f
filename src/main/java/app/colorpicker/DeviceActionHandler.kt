/*
 * Acts as one callback whose behaviour is picked by mode, serving as dialog item action, device
 * result handler and UI filler for a SettingHost. Modes 1 and 2 start device operations on the
 * shared view model and pass a new handler in mode 6 or 9 to receive the result; both result paths
 * return to the device list on success and toast the error on failure. Modes 3 to 5 set
 * keyAccessMode to 0, 1 or 2 and then open the user guide. Mode 0 rebuilds the guest list, mode 7
 * starts a Hub3 firmware update, and mode 8 fills the device detail text views.
 */
package app.colorpicker

import android.bluetooth.BluetoothDevice
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.ble.ActionHandler
import app.device.info.DeviceInfoHelper
import app.device.util.AppUtils
import app.dialog.action.ActionItem
import logging.AppLog
import app.toast.ToastUtil
import co.elvotor.server.CHResultState
import co.elvotor.server.CHUser
import co.elvotor.sesame.open.device.CHDevices
import co.elvotor.sesame.open.device.CHHub3
import com.amazonaws.mobile.client.AWSMobileClient
import kotlinx.coroutines.launch
import co.elvotor.app.R

class DeviceActionHandler(val fragment: SettingHost, val mode: Int) : (Any?) -> Unit {

    /**
     * The expected param type depends on mode, and a param of another type fails at the cast.
     */
    override fun invoke(param: Any?) {
        when (mode) {
            0 -> {//刷新用戶
                val result = param as y5.i_2<CHResultState<Array<CHUser>>>
                result.onSuccess { state ->
                    fragment.guestList.clear()
                    // The list mixes an "add" string entry at index 0 with the user entries that
                    // follow it.
                    fragment.guestList.add("add")

                    //把自己的key排好
                    val subUUID = AWSMobileClient.getInstance().userAttributes["sub"] as String?
                    val data = state.data
                    // Orders users by SubMatchKeySelector, then key level, then nickname. data is
                    // the same array as state.data, so it is sorted in place and then reversed,
                    // giving the opposite of this order.
                    val comparator: Comparator<CHUser> = compareBy(
                        SubMatchKeySelector(subUUID, 0),
                        { it.keyLevel },
                        { it.nickname },
                    )
                    data.sortWith(comparator)
                    val reversedArray = state.data.reversedArray()
                    // Drops users with keyLevel 2; for example, levels 0, 1, 2 after sorting
                    // become 2, 1, 0 once reversed, and 1, 0 after this filter.
                    val uncefilter = reversedArray.filter {
                        it.keyLevel != 2
                    }

                    fragment.guestList.addAll(uncefilter)

                    //更新UI
                    fragment.view?.post(ViewUpdateRunnable(fragment, 1))

                    // Requires a selected device. Its guest keys are then fetched with
                    // ActionHandler mode 25, which carries the user state.
                    val deviceMachine = fragment.deviceViewModel().selectedDevice.value!!
                    deviceMachine.getGuestKeys(ActionHandler(fragment, 25, state))
                    
                }
                result.onFailure {
                    val params = "it: 拿取成員失敗 <--"
                    AppLog.d("hcia", params)
                    fragment.view?.post(ViewUpdateRunnable(fragment, 2))
                }
                // Posted on every call in this mode, whatever the outcome.
                fragment.view?.post(ViewUpdateRunnable(fragment, 3))
            }
            1 -> {
                val i = param as ActionItem
                // Starts the device action; its result comes back to a new handler in mode 6.
                fragment.deviceViewModel().performAction(DeviceActionHandler(fragment, 6))
            }
            2 -> {
                val i = param as ActionItem
                // Its result comes back through mode 9, which the else branch handles.
                fragment.deviceViewModel().performCheckedAction(DeviceActionHandler(fragment, 9))
            }
            3 -> {
                val i = param as ActionItem

                fragment.deviceViewModel().keyAccessMode = 0
                AppUtils.navigate(fragment,R.id.action_mainfragment_to_user_guide)
            }
            4 -> {
                val i = param as ActionItem
                fragment.deviceViewModel().keyAccessMode = 1
                AppUtils.navigate(fragment,R.id.action_mainfragment_to_user_guide)
            }
            5 -> {
                val i = param as ActionItem
                fragment.deviceViewModel().keyAccessMode = 2
                AppUtils.navigate(fragment,R.id.action_mainfragment_to_user_guide)
            }
            6 -> {
                //刪除鑰匙倉庫中的key
                val result = param as y5.i_2<CHResultState<*>>
                result.onSuccess {
                    // Navigates only while attached and not closing. popBackStack keeps
                    // the device list itself on the stack.
                    if (fragment.isAdded && !fragment.isClosing) fragment.viewLifecycleOwner.lifecycleScope.launch {
                        fragment.findNavController().popBackStack(R.id.deviceListFG, false)
                    }
                }
                result.onFailure {
                    ToastUtil.show(fragment, it.localizedMessage)
                    val params = "無法刪除鑰匙倉庫:"
                    AppLog.d("hcia", params)
                }
            }

            7 -> {
                //升級資訊
                val res = param as y5.i_2<co.elvotor.server.CHResultState<BluetoothDevice>>
                AppLog.d("robin", "res:" + res)
                res.onSuccess { fw ->
                    val state = fw.data
                    AppLog.d("robin", "updateFirmware:" + state.address)

                    // Requires the selected device to be a CHHub3, since the cast otherwise
                    // throws; the result's address is only logged.
                    val deviceMachine = fragment.deviceViewModel().selectedDevice.value!!
                    (deviceMachine as CHHub3).updateFirmware {}
                }
            }

            8 -> {

                val device = param as CHDevices
                // 機型
                val deviceType = fragment.view?.findViewById<TextView>(R.id.item_device_model)
                deviceType?.setText(device.productModel.deviceModelName())

                //等級
                val deviceLevel = fragment.view?.findViewById<TextView>(R.id.item_access_level)
                deviceLevel?.setText(DeviceInfoHelper.getLevelText(fragment, DeviceInfoHelper.getLevel(device)))

                //device name
                val deviceName = fragment.view?.findViewById<TextView>(R.id.item_device_id)
                deviceName?.setText(DeviceInfoHelper.getName(device))

                //device id
                val deviceMAC = fragment.view?.findViewById<TextView>(R.id.item_mac_address)
                deviceMAC?.setText(device.deviceId.toString().uppercase())

                //hisTag
                val deivceHisTag = fragment.view?.findViewById<TextView>(R.id.item_scene_tag)
                // Decodes the history tag bytes as UTF-8; a null tag sets null text.
                deivceHisTag?.setText(device.historyTag?.toString(Charsets.UTF_8))


                fragment.updateStatus(device.deviceStatus,device)
            }

            else -> {
                // Reached by mode 9 among others. On success it returns to the device list, keeping
                // it.
                val result = param as y5.i_2<CHResultState<*>>
                result.onSuccess {
                    // Unlike mode 6, this navigates right away and checks only isAdded.
                    if (fragment.isAdded) {
                        fragment.findNavController().popBackStack(R.id.deviceListFG, false)
                    }
                }
                result.onFailure {
                    ToastUtil.show(fragment, it.localizedMessage)
                    val params = "無法刪除鑰匙倉庫:"
                    AppLog.d("hcia", params)
                }
            }
        }


    }
}
