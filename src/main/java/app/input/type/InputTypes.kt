/*
 * Each enum has one value, the only choice the input dialog offers.
 */
package app.input.type

/** The kind of input dialog: one line of text entry. */
enum class InputDialogType {
    InputText
}

/** What the input dialog's field takes: plain text. */
enum class TextInputType {
    Text
}
