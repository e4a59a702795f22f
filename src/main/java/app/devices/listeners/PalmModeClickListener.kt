/*
 * Click handler that sets the palm mode on the selected Touch Pro device. Kind 0 sends mode byte 0
 * and any other kind sends byte 1, each with a PalmResultHandler given the same kind number. The
 * cast throws if the selected device is another type.
 */
package app.devices.listeners

import android.view.View
import co.elvotor.app.tabs.devices.ssmtouchpro.setting.SSMFacePalm
import co.elvotor.sesame.open.device.CHSesameTouchPro

class PalmModeClickListener(
    val kind: Int,
    val view: View,
    val fragment: SSMFacePalm,
) : View.OnClickListener {
    override fun onClick(p0: View?) {
        when (kind) {
            0 -> {
                val dev = fragment.deviceViewModel().selectedDevice.value as CHSesameTouchPro
                dev.palmModeSet(0.toByte(), PalmResultHandler(0, view, fragment))
            }
            else -> {
                val dev = fragment.deviceViewModel().selectedDevice.value as CHSesameTouchPro
                dev.palmModeSet(1.toByte(), PalmResultHandler(1, view, fragment))
            }
        }
    }

}
