/*
 * Adds nothing to ActionItem: the constructor passes title, style and handler straight through, so
 * it fits wherever an ActionItem does.
 */
package app.sheetitems;

import app.dialog.style.ActionStyle;
import app.dialogitems.ActionItem;

import kotlin.jvm.functions.Function1;

/**
 * An action of a sheet that has no title or message (ActionSheetFragment kind 1).
 */
public class SheetActionItem extends ActionItem {
    public SheetActionItem(String title, ActionStyle type, Function1 handler) {
        super(title, type, handler);
    }
}
