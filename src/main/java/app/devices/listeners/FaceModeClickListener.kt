/*
 * Handles a click by sending a face mode byte to the selected device and passing the result to a
 * FaceProResultHandler built on the constructor's view. caseIndex 0 sends 0 with handler tag 1,
 * and any other index sends 1 with tag 0.
 */
package app.devices.listeners

import android.view.View

import co.elvotor.app.tabs.devices.ssmtouchpro.setting.SesameFaceProFaces
import co.elvotor.sesame.open.device.CHSesameTouchPro

class FaceModeClickListener(
    val caseIndex: Int,
    val view: View,
    val faces: SesameFaceProFaces
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (caseIndex) {
            0 -> {
                // The cast throws if the selected device is null or of another type.
                val device = (faces.deviceViewModel().selectedDevice.value) as CHSesameTouchPro
                val rootView = this.view
                val callback = FaceProResultHandler(1,rootView,faces)
                device.faceModeSet(0.toByte(), callback)
            }
            else -> {
                val device = (faces.deviceViewModel().selectedDevice.value) as CHSesameTouchPro
                val rootView = this.view
                val callback = FaceProResultHandler(0,rootView,faces)
                device.faceModeSet(1.toByte(), callback)
            }
        }
    }
}
