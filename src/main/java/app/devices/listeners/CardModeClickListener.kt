/*
 * Handles a click by sending a card mode byte to the selected device and passing the result to a
 * KeyboardCardsResultHandler built on the constructor's view. caseIndex 0 sends 0 with handler tag
 * 1, and any other index sends 1 with tag 2.
 */
package app.devices.listeners

import android.view.View

import co.elvotor.app.tabs.devices.ssmtouchpro.setting.SesameKeyboardCards
import co.elvotor.sesame.open.device.CHSesameTouchPro

class CardModeClickListener(
    val caseIndex: Int,
    val view: View,
    val cards: SesameKeyboardCards
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (caseIndex) {
            0 -> {
                // The cast throws if the selected device is null or not a CHSesameTouchPro.
                val device = (cards.deviceViewModel().selectedDevice.value) as CHSesameTouchPro
                val rootView = this.view
                val callback = KeyboardCardsResultHandler(1,rootView,cards)
                device.cardModeSet(0.toByte(), callback)
            }
            else -> {
                val device = (cards.deviceViewModel().selectedDevice.value) as CHSesameTouchPro
                val rootView = this.view
                val callback = KeyboardCardsResultHandler(2,rootView,cards)
                device.cardModeSet(1.toByte(), callback)
            }
        }
    }
}
