/*
 * These are aliases only, so each name is the same class as the type it points to.
 */
package app.dialog.style

// The action-sheet options under the names the Kotlin screens use.
typealias DialogStyle = app.dialogoptions.DialogStyle
typealias ActionSheetStyle = app.sheetoptions.SheetStyle
typealias ActionSheetTheme = app.sheetoptions.SheetTheme
