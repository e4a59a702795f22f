package app.devices.listeners

import co.elvotor.app.tabs.devices.ssmtouchpro.setting.SesameKeyboardCards
import co.elvotor.app.tabs.devices.ssmtouchpro.setting.SesameKeyboardPassCode
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * The card records the server keeps for a keypad reached through the cloud: a JSON text whose
 * "Items" hold the packed records, or null when the server had none in time.
 */
suspend fun SesameKeyboardCards.fetchCardItems(deviceId: String, cardType: String): Any? =
    suspendCoroutineUninterceptedOrReturn { SesameKeyboardCards.updateCard(this, deviceId, cardType, it) }

/**
 * The passcode records the server keeps for a keypad reached through the cloud, as for the cards.
 */
suspend fun SesameKeyboardPassCode.fetchPassCodeItems(deviceId: String, cardType: String): Any? =
    suspendCoroutineUninterceptedOrReturn { SesameKeyboardPassCode.updatePassCode(this, deviceId, cardType, it) }
