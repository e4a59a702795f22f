/*
 * Plain enum values; ActionSheet uses LIGHT when no theme is given.
 */
package app.dialogoptions;

/**
 * The colours of an action sheet or dialog.
 */
public enum DialogTheme {
    LIGHT,
    DARK
}
