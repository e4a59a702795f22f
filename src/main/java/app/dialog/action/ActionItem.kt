package app.dialog.action

// The action of a sheet or dialog under the name the Kotlin screens use.
typealias ActionItem = app.dialogitems.ActionItem
