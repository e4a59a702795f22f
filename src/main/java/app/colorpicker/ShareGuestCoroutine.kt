/*
 * Offers a one-item action sheet for a guest user on a device when the signed-in user may act on
 * that guest. Picking the item runs GuestActionHandler mode 12, which is handed confirmAction.
 * Permission requires the device's access level to be no greater than the guest's keyLevel and the
 * guest's sub to differ from the signed-in user's stored sub.
 */
package app.colorpicker

import androidx.appcompat.app.AppCompatActivity
import app.device.info.DeviceInfoHelper
import app.devices.listeners.GuestActionHandler
import app.dialog.action.ActionItem
import app.dialog.sheet.ActionSheet
import app.dialog.style.ActionStyle
import app.dialog.style.DialogStyle
import co.elvotor.server.CHUser
import co.elvotor.sesame.open.device.CHDevices
import com.amazonaws.mobile.client.AWSMobileClient
import co.elvotor.app.R

suspend fun ShareGuestCoroutine(
    deviceMachine: CHDevices,
    chUser: CHUser,
    fragment: SettingHost,
    confirmAction: GuestCallback
) {
    var inviterPermission = false
    val keyLevel = DeviceInfoHelper.getLevel(deviceMachine)
    // For example, device level 1 and guest keyLevel 2 give true, while device level 2 and guest
    // keyLevel 1 give false; a null guest keyLevel throws.
    val invitedPermission = (keyLevel <= chUser.keyLevel!!)
    val storedSub = AWSMobileClient.getInstance().userAttributes["sub"] as String?
    if (storedSub != null) inviterPermission = chUser.sub != storedSub
    if (inviterPermission && invitedPermission) {
        val optionsSheet: ActionSheet = ActionSheet(title = chUser.email, message = chUser.nickname ?: chUser.email, style = DialogStyle.IOS,)
        optionsSheet.items.add(
            ActionItem(
                fragment.getString(R.string.invite_guest_action),
                ActionStyle.NEGATIVE,
                GuestActionHandler(fragment,deviceMachine,chUser,confirmAction, 12)
            )
        )
        optionsSheet.show(fragment.activity as AppCompatActivity)
    }
}
