/*
 * Deletes a card from the selected Touch Pro device in two stages. Kind 0 sends the delete request
 * and passes a kind-1 copy of itself as the callback. Kind 1 clears the card's stored name and
 * posts a view action to the UI.
 */
package app.devices.listeners

import android.view.View
import co.elvotor.app.tabs.devices.ssmtouchpro.setting.SesameKeyboardCards
import co.elvotor.sesame.open.device.CHSesameTouchPro
import runnables.ViewActionRunnable

class CardDeleteAction(
    val fragment: SesameKeyboardCards,
    val card: SuiCard,
    val view: View,
    val kind: Int,
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val dev = fragment.deviceViewModel().selectedDevice.value as CHSesameTouchPro
                dev.cardDelete(card.id, CardDeleteAction(fragment, card, view, 1))
            }
            else -> {
                fragment.updateItemName(card.id, "", "c", false)
                view.post(ViewActionRunnable(fragment, 17, card))
            }
        }
    }

}
