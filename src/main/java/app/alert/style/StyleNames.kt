/*
 * Both aliases name the existing types, so values pass between either name freely.
 */
package app.alert.style

// The action-sheet options under the names the Kotlin screens use.
typealias ActionStyle = app.dialog.style.ActionStyle
typealias DialogStyle = app.dialogoptions.DialogStyle
