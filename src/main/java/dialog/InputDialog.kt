package dialog

// The one-line input dialog under the name the name-input handler uses.
typealias InputDialog = app.dialog.input.InputAlertDialog
