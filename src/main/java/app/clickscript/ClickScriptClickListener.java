/*
 * Handles taps on script rows and setting cards, picking one of three behaviours by mode. Mode 0
 * deletes a script item from the fragment's list and refreshes the rows from that point on. Mode 1
 * cycles an item's action type through 0 to 3. Any other mode cycles a stored preference through 0
 * to 2. Every branch ends by notifying callback cast to ClickScriptEditor, so callback must be one
 * in every mode or the cast throws.
 */
package app.clickscript;

import android.view.View;

import app.ble.ClickScriptEditor;
import prefs.PreferenceStore;
import app.device.list.GenericAdapter;
import app.devices.listeners.SuiCard;

import co.elvotor.app.tabs.devices.ssmbike.setting.SesameClickScriptFG;

import kotlin.jvm.internal.Intrinsics;

public final class ClickScriptClickListener implements View.OnClickListener {
    /**
     * Selects the onClick branch; the three-argument constructor fixes it at 0.
     */
    public final int mode;
    /**
     * For mode 0 this is a row index; for the other modes it is the current value being cycled.
     */
    public final int position;
    public final Object target;
    public final GenericAdapter callback;

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                int position = this.position;
                // Indices outside 0 to size-1 are ignored, so remove never throws for a stale row
                // position.
                if (position >= 0) {
                    SesameClickScriptFG target = (SesameClickScriptFG) this.target;
                    if (position < target.scriptItems.size()) {
                        target.scriptItems.remove(position);
                        ((ClickScriptEditor) callback).notifyItemRemoved(position);

                        // Read after removal; the rows from position to the end are redrawn.
                        int size = target.scriptItems.size();
                        ((ClickScriptEditor) callback).notifyItemRangeChanged(position, size - position, null);
                        // The fragment is told the new count only after the adapter has been
                        // notified.
                        target.onItemCountChanged(target.scriptItems.size());
                    }
                }
                return;
            }
            case 1: {
                // Cycles 0, 1, 2, 3, then back to 0; position holds the current type, so 3 gives
                // (3+1)%4 = 0.
                int nextType = (this.position + 1) % 4;
                ((ClickScriptItem) target).actionType = nextType;
                ((ClickScriptEditor) callback).notifyDataSetChanged();
                return;
            }
            default: {
                // Cycles 0, 1, 2, then back to 0: a current value of 2 gives (2+1)%3 = 0, stored
                // under the card's id.
                int nextValue = (this.position + 1) % 3;
                SuiCard setting = (SuiCard) target;
                Intrinsics.checkNotNullParameter(setting, "<this>");
                PreferenceStore.getPreferences().edit().putInt(setting.id, nextValue).apply();
                ((ClickScriptEditor) callback).notifyDataSetChanged();
            }
        }
    }

    /**
     * Builds a mode 0 (delete) listener for the row at position.
     */
    public ClickScriptClickListener(int position, SesameClickScriptFG fragment, ClickScriptEditor editor) {
        mode = 0;
        this.position = position;
        target = fragment;
        callback = editor;
    }

    /**
     * General form; target must suit the mode: a ClickScriptItem for mode 1, a SuiCard for any
     * mode other than 0 or 1.
     */
    public ClickScriptClickListener(Object target, int position, GenericAdapter callback, int mode) {
        this.mode = mode;
        this.target = target;
        this.position = position;
        this.callback = callback;
    }
}
