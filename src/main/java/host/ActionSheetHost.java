/*
 * Holds a single ActionSheet, set once in the constructor and never replaced.
 */
package host;

import sheet.ActionSheet;

/**
 * A queue of reports sent through one transport.
 */
public final class ActionSheetHost {
    public final ActionSheet sheet;

    public ActionSheetHost(final ActionSheet sheet) {
        this.sheet = sheet;
    }
}
