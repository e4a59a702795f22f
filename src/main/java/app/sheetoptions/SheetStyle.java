/*
 * Two layout constants, with no fields or behaviour of their own.
 */
package app.sheetoptions;

/**
 * How an untitled action sheet is laid out: a plain bottom sheet, or with a separate cancel button.
 */
public enum SheetStyle {
    BOTTOM_SHEET,
    IOS
}
