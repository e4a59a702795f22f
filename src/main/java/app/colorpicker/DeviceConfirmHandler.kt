/*
 * Acts on kind and device alone; the item passed in is ignored.
 */
package app.colorpicker

import co.elvotor.sesame.open.device.CHDevices
import co.elvotor.sesame.open.device.CHSesame2
import co.elvotor.sesame.open.device.CHSesame5

/**
 * The confirmed item of a device menu sheet: kind 0 unlocks the lock; kinds 2 (a device) and 3
 * (a Hub3) remove the device's key and go back to the device list.
 */
class DeviceConfirmHandler(val device: CHDevices, val fragment: SettingHost, val kind: Int) : (Any?) -> Unit {
    override fun invoke(item: Any?) {
        when (kind) {
            // A device that is neither CHSesame2 nor CHSesame5 does nothing, and the empty lambdas
            // drop unlock results; every kind other than 0, including 1, takes the removal path.
            0 -> when (device) {
                is CHSesame2 -> device.unlock(device.historyTag) { }
                is CHSesame5 -> device.unlock(device.historyTag) { }
            }
            else -> fragment.deviceViewModel().performCheckedAction(DeviceActionHandler(fragment, 9))
        }
    }
}
