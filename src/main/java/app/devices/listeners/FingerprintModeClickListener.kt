/*
 * Handles a click by sending a fingerprint mode byte to the selected device and passing the result
 * to a FingerprintResultHandler built on the constructor's view. caseIndex 0 sends 2 with handler
 * tag 2, and any other index sends 1 with tag 1, so the tag always matches the byte sent.
 */
package app.devices.listeners

import android.view.View

import co.elvotor.app.tabs.devices.ssmtouchpro.setting.SSMTouchProFingerprint
import co.elvotor.sesame.open.device.CHSesameTouchPro

class FingerprintModeClickListener(
    val fingerprint: SSMTouchProFingerprint,
    val view: View,
    val caseIndex: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (caseIndex) {
            0 -> {
                val device = (fingerprint.deviceViewModel().selectedDevice.value) as CHSesameTouchPro
                val rootView = this.view
                val callback = FingerprintResultHandler(fingerprint,rootView,2)
                device.fingerPrintModeSet(2.toByte(), callback)
            }
            else -> {
                val device = (fingerprint.deviceViewModel().selectedDevice.value) as CHSesameTouchPro
                val rootView = this.view
                val callback = FingerprintResultHandler(fingerprint,rootView,1)
                device.fingerPrintModeSet(1.toByte(), callback)
            }
        }
    }
}
