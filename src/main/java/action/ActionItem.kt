package action

// The action of a sheet under the name the lock-list listeners use.
typealias ActionItem = app.dialogitems.ActionItem
