/*
 * Plain enum values; each ActionItem carries one of them as its type.
 */
package app.dialog.style;

/**
 * How an action of a sheet or dialog is shown: a confirming, a destructive or a plain action.
 */
public enum ActionStyle {
    POSITIVE,
    NEGATIVE,
    DEFAULT
}
