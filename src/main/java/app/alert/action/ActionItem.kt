package app.alert.action

/** A sheet action under the name the click-script listener uses. */
typealias ActionItem = app.dialogitems.ActionItem
