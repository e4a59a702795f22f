/*
 * Two colour constants, carrying no values or behaviour of their own.
 */
package app.sheetoptions;

/**
 * The colours of an untitled action sheet.
 */
public enum SheetTheme {
    LIGHT,
    DARK
}
