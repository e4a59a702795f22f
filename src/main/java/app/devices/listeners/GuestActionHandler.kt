/*
 * Builds the key with KeyUploadRecord from the device's key, level 2 and the stored device name,
 * then sends it with the member's sub; the action item passed in is ignored.
 */
package app.devices.listeners

import app.colorpicker.GuestCallback
import app.colorpicker.SettingHost
import co.elvotor.server.CHLoginAPIManager
import co.elvotor.server.CHUser
import co.elvotor.server.CHUserKeyFriendID
import co.elvotor.sesame.open.device.CHDevices
import app.device.info.DeviceInfoHelper
import keys.KeyUploadRecord

/**
 * The share sheet's item (kind 12): gives the member a guest key (level 2) to the device; once the
 * server confirms, the confirm action is told the member.
 */
class GuestActionHandler(
    val fragment: SettingHost,
    val device: CHDevices,
    val user: CHUser,
    val confirmAction: GuestCallback,
    val kind: Int
) : (Any?) -> Unit {
    override fun invoke(actionItem: Any?) {
        val key = KeyUploadRecord.createUserKey(device.key, 2, DeviceInfoHelper.keyOf(device), null)
        CHLoginAPIManager.giveFriendDevice(CHUserKeyFriendID(key, user.sub)) { result: Any? ->
            if (y5.i_2.a((result as y5.i_2<*>).e) == null) {
                // Posted through the view so it runs on the view's thread; when the view is
                // already null, the callback is skipped.
                fragment.view?.post { confirmAction(user) }
            }
        }
    }
}
