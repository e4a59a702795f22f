package app.alert.input

/** The text input dialog under the name the click-script listener uses. */
typealias InputDialog = app.dialog.input.InputAlertDialog
