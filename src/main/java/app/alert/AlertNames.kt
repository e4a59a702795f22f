package app.alert

// The action sheet under the name the Kotlin screens use.
typealias ActionSheet = app.dialog.sheet.ActionSheet
