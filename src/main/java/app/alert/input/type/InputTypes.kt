/*
 * Two aliases; each is the same type as its target, not a wrapper.
 */
package app.alert.input.type

/** The input dialog's kinds under the names the click-script listener uses. */
typealias InputDialogStyle = app.input.type.InputDialogType
typealias InputKind = app.input.type.TextInputType
