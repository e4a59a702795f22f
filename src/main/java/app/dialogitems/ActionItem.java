/*
 * A plain holder of an action's title, style and handler. All three fields are final, so an item
 * cannot be changed once it is built.
 */
package app.dialogitems;

import app.dialog.style.ActionStyle;

import kotlin.jvm.functions.Function1;

/**
 * One action of an action sheet or dialog: its title, its style, and the handler that is given
 * the item when the user picks it.
 */
public class ActionItem {
    public final String title;
    public final ActionStyle type;
    public final Function1 handler;

    public ActionItem(String title, ActionStyle type, Function1 handler) {
        this.title = title;
        this.type = type;
        this.handler = handler;
    }
}
