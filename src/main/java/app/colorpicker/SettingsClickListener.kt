/*
 * Dispatches settings-row clicks by mode. Modes 0 and 2 both refresh the device state. Mode 1
 * opens a delete sheet whose item runs DeviceActionHandler mode 2, which runs the checked action
 * and returns to the device list on success. Any other mode navigates to the Wi-Fi device setup
 * screen.
 */
package app.colorpicker

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.device.util.AppUtils
import app.dialog.action.ActionItem
import app.dialog.sheet.ActionSheet
import app.dialog.style.ActionStyle
import app.dialog.style.DialogStyle
import co.elvotor.app.R

class SettingsClickListener(val fragment: SettingHost, val mode: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                fragment.refreshDeviceState()
            }

            1 -> {
                val actionSheet = ActionSheet(title = "", message = "", style = DialogStyle.IOS)
                actionSheet.items.add(ActionItem(fragment.getString(R.string.delete), ActionStyle.NEGATIVE, DeviceActionHandler(fragment, 2)))
                actionSheet.show(fragment.activity as AppCompatActivity)
            }
            2 -> {
                fragment.refreshDeviceState()
            }
            else -> {
                AppUtils.navigate(fragment,R.id.action_mainMQTTDeviceFragment_to_addDeviceWiFiFragment)
            }
        }

    }
}
