/*
 * These are aliases only, so each name is the very same class as its target.
 */
package app.dialog.item

// The untitled sheet's action and its style under the names the Kotlin screens use.
typealias ActionSheetItem = app.sheetitems.SheetActionItem
typealias ItemStyle = app.dialog.style.ActionStyle
