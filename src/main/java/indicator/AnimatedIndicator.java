/*
 * Wraps the inflated ToolbarBinding root in a focusable, wrap-content PopupWindow. show and
 * dismiss hand the arrow placement and the closing to DispatchRunnable, and Offset carries where
 * the arrow goes.
 */
package indicator;

import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import app.runnable.DispatchRunnable;

import layouts.ToolbarBinding;

import kotlin.jvm.functions.Function0;

/**
 * A tooltip shown next to a view, with an arrow on one edge pointing at it; it disappears in a
 * shrinking circle.
 */
public final class AnimatedIndicator {
    public final Offset offset;
    public final ToolbarBinding binding;
    public final PopupWindow window;

    public AnimatedIndicator(final Offset offset, final ToolbarBinding binding) {
        this.offset = offset;
        this.binding = binding;
        this.window = new PopupWindow(binding.root, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
    }

    /** Shows the tooltip below the anchor and places the arrow once the tooltip is laid out. */
    public void show(final View anchor) {
        this.window.showAsDropDown(anchor);
        // Posting waits for the popup's layout pass, so the arrow is placed with measured sizes.
        this.binding.root.post(new DispatchRunnable(this, 21, this.binding.arrow));
    }

    /** Shrinks the tooltip away, then closes it. */
    public void dismiss() {
        final Function0 close = new Function0() {
            @Override
            public Object invoke() {
                window.dismiss();
                return null;
            }
        };
        // A detached root cannot animate, so the window closes at once; otherwise close is passed
        // to DispatchRunnable along with the root.
        if (!this.binding.root.isAttachedToWindow()) {
            close.invoke();
            return;
        }
        new DispatchRunnable(this.binding.root, 22, close).run();
    }
}
