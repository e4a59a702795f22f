package app.devices.listeners

import android.view.View
import co.elvotor.app.tabs.devices.ssmtouchpro.setting.SesameKeyboardPassCode
import co.elvotor.sesame.open.device.CHSesameTouchPro

/**
 * Click handler that sets the keyboard passcode mode on the selected Touch Pro device. Kind 0
 * sends byte 0 with a PassCodeResultHandler of kind 2, and any other kind sends byte 1 with
 * handler kind 1. The handler kind does not always equal the listener kind.
 */
class PassCodeModeClickListener(
    val kind: Int,
    val view: View,
    val fragment: SesameKeyboardPassCode,
) : View.OnClickListener {
    override fun onClick(p0: View?) {
        when (kind) {
            0 -> {
                val dev = fragment.deviceViewModel().selectedDevice.value as CHSesameTouchPro
                dev.keyBoardPassCodeModeSet(0.toByte(), PassCodeResultHandler(2, view, fragment))
            }

            else -> {
                val dev = fragment.deviceViewModel().selectedDevice.value as CHSesameTouchPro
                dev.keyBoardPassCodeModeSet(
                    1.toByte(),
                    PassCodeResultHandler(1, view, fragment)
                )
            }
        }
    }

}
