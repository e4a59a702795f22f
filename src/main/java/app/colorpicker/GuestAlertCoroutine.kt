/*
 * Shows a one-item sheet for a guest user of a device, and its item runs GuestRemoveHandler mode
 * 12, but only when the signed-in user may act on that guest. This needs two things: the device's
 * access level must be no greater than the guest's keyLevel, and the guest's sub must differ from
 * the signed-in user's stored sub. When no sub is stored, no sheet appears.
 */
package app.colorpicker

import androidx.appcompat.app.AppCompatActivity
import app.device.info.DeviceInfoHelper
import app.devices.listeners.GuestRemoveHandler
import app.dialog.action.ActionItem
import app.dialog.sheet.ActionSheet
import app.dialog.style.ActionStyle
import app.dialog.style.DialogStyle
import co.elvotor.server.CHUser
import co.elvotor.sesame.open.device.CHDevices
import com.amazonaws.mobile.client.AWSMobileClient
import co.elvotor.app.R

suspend fun GuestAlertCoroutine(
    deviceMachine: CHDevices,
    chUser: CHUser,
    fragment: SettingHost,
) {
    var inviterPermission = false
    val keyLevel = DeviceInfoHelper.getLevel(deviceMachine)
    // A null guest keyLevel throws here. For example, device level 1 against guest level 2 passes,
    // while device level 1 against guest level 0 does not.
    val invitedPermission = (keyLevel <= chUser.keyLevel!!)
    val storedSub = AWSMobileClient.getInstance().userAttributes["sub"] as String?
    if (storedSub != null) inviterPermission = chUser.sub != storedSub
    if (inviterPermission && invitedPermission) {
        // The title is the email, and the message falls back to the email when the nickname is
        // null.
        val optionsSheet: ActionSheet = ActionSheet(title = chUser.email, message = chUser.nickname ?: chUser.email, style = DialogStyle.IOS,)
        optionsSheet.items.add(
            ActionItem(
                fragment.getString(R.string.invite_guest_action),
                ActionStyle.NEGATIVE,
                GuestRemoveHandler(fragment,deviceMachine,chUser, 12)
            )
        )
        optionsSheet.show(fragment.activity as AppCompatActivity)
    }
}
