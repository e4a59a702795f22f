/*
 * Takes a snapshot of an ActionBarContainer's three background drawables and its split and stacked
 * flags. It reads the container's private fields through reflection, once, in the constructor. The
 * values are fixed at that moment, so later changes to the container are not seen here.
 */
package app.drawing;

import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.ActionBarContainer;

import java.lang.reflect.Field;

/**
 * The backgrounds of an action bar container as they are now: t the bar's, u the stacked bar's,
 * v the split bar's; w whether the bar is split, x whether it is stacked. AppCompat keeps them in
 * fields of its own package, so they are read by name.
 */
public final class ContainerBackgrounds {
    public final Drawable t;
    public final Drawable u;
    public final Drawable v;
    public final boolean w;
    public final boolean x;

    public ContainerBackgrounds(ActionBarContainer container) {
        this.t = (Drawable) read(container, "mBackground");
        this.u = (Drawable) read(container, "mStackedBackground");
        this.v = (Drawable) read(container, "mSplitBackground");
        // The boolean fields come back from reflection boxed and are unboxed here.
        this.w = (Boolean) read(container, "mIsSplit");
        this.x = (Boolean) read(container, "mIsStacked");
    }

    /**
     * Looks the field up on ActionBarContainer itself, so only fields declared by that class are
     * found. A missing or inaccessible field becomes an IllegalStateException, which makes the
     * constructor fail.
     */
    private static Object read(ActionBarContainer container, String name) {
        try {
            Field field = ActionBarContainer.class.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(container);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
