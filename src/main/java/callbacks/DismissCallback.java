/*
 * Meets PopupWindow's dismiss listener with an empty body, so closing the popup has no effect
 * here.
 */
package callbacks;

import android.widget.PopupWindow;

/**
 * Told when the options balloon closes; the screen keeps nothing to undo.
 */
public final class DismissCallback implements PopupWindow.OnDismissListener {
    @Override
    public void onDismiss() {
    }
}
