package app.devices.listeners

/** A keypad passcode under the name the rename handler uses. */
typealias PassCodeItem = SSMKeyboardSecret

/** A lock paired to a Touch Pro under the name the click-script listener uses. */
typealias CardTarget = CardItem
