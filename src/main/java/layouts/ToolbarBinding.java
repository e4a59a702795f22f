/*
 * Builds a tooltip's view tree in code rather than inflating it. create wraps the body in a
 * coloured FrameLayout and places it in a RelativeLayout with a margin of arrowSize on every side.
 * It then adds a square arrow view of the same colour and returns the three views bound together.
 */
package layouts;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import androidx.viewbinding.ViewBinding;

/**
 * The views of a tooltip: its wrapper, the content card and the arrow.
 */
public final class ToolbarBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final FrameLayout content;

    @NonNull
    public final AppCompatImageView arrow;

    public ToolbarBinding(@NonNull RelativeLayout root, @NonNull FrameLayout content, @NonNull AppCompatImageView arrow) {
        this.root = root;
        this.content = content;
        this.arrow = arrow;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    /** Builds the tooltip's views around the given content view. */
    @NonNull
    public static ToolbarBinding create(@NonNull Context context, @NonNull View body, int arrowSize, int color) {
        final RelativeLayout root = new RelativeLayout(context);
        final FrameLayout content = new FrameLayout(context);
        content.setBackgroundColor(color);
        // If the body already has a parent, addView throws IllegalStateException.
        content.addView(body);
        final RelativeLayout.LayoutParams contentParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The margin equals the arrow's side, which leaves room for the arrow on any edge. With
        // arrowSize 12, the card sits 12 px in from each side of the wrapper.
        contentParams.setMargins(arrowSize, arrowSize, arrowSize, arrowSize);
        root.addView(content, contentParams);
        final AppCompatImageView arrow = new AppCompatImageView(context);
        arrow.setBackgroundColor(color);
        // The arrow is added after the content, so it draws on top. With no layout rules it sits
        // at the wrapper's top-left until it is moved.
        root.addView(arrow, new RelativeLayout.LayoutParams(arrowSize, arrowSize));
        return new ToolbarBinding(root, content, arrow);
    }
}
