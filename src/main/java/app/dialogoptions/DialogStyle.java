/*
 * Plain enum values; ActionSheet uses IOS when no style is given.
 */
package app.dialogoptions;

/**
 * How an action sheet is laid out: a plain bottom sheet, or with a separate cancel button.
 */
public enum DialogStyle {
    BOTTOM_SHEET,
    IOS
}
