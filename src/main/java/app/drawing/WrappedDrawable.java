/*
 * Adapts one of two wrapped objects to the Drawable API, chosen by an int kind fixed at
 * construction. Kind 0 forwards drawing, constant state, size, opacity, alpha, color filter and
 * bounds to a ColorDrawable. Any other kind builds a ContainerBackgrounds from an
 * ActionBarContainer on every draw and, for kind 1, every outline request. Calls a kind does not
 * handle fall back to the Drawable defaults or do nothing.
 */
package app.drawing;

import kotlin.jvm.internal.Intrinsics;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Outline;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.ActionBarContainer;

public
final class WrappedDrawable extends Drawable
{
    /**
     * Cast to ColorDrawable for kind 0 and to ActionBarContainer otherwise, with no check, so a
     * mismatched kind throws ClassCastException on first use.
     */
    public final Object wrapped;

    public final int kind;

    public WrappedDrawable(final int kind, final Object wrapped) {
        this.kind = kind;
        this.wrapped = wrapped;
    }

    private
    final void applyKind(final int kind)
        {
        }

    @Override
    public final
    void draw(final Canvas canvas) {
        switch (this.kind) {
            case 0: {
                Intrinsics.checkNotNullParameter(canvas, "canvas");
                ((ColorDrawable) this.wrapped).draw(canvas);
                break;
            }
            default: {
                // Nothing is cached: a new ContainerBackgrounds is read on each frame.
                final ContainerBackgrounds container = new ContainerBackgrounds((ActionBarContainer) this.wrapped);
                // When w is set, only v is drawn; otherwise t is drawn first and u on top of it
                // only when x is also set, and null drawables are skipped.
                if (container.w) {
                    if (container.v != null) container.v.draw(canvas);
                }
                else {
                    if (container.t != null) container.t.draw(canvas);
                    if (container.u != null && container.x) container.u.draw(canvas);
                }
            }
        }
    }

    @Override
    public
    Drawable.ConstantState getConstantState()
    {
        switch (this.kind) {
            case 0: { return ((ColorDrawable) this.wrapped).getConstantState(); }
            default: { return super.getConstantState(); }
        }
    }

    @Override
    public
    int getIntrinsicHeight()
    {
        switch (this.kind) {
            // Intrinsic size follows the ColorDrawable's current bounds, which setBounds keeps
            // equal to this drawable's own bounds.
            case 0: { return ((ColorDrawable) this.wrapped).getBounds().height(); }
            default: { return super.getIntrinsicHeight(); }
        }
    }

    @Override
    public
    int getIntrinsicWidth()
    {
        switch (this.kind) {
            case 0: { return ((ColorDrawable) this.wrapped).getBounds().width(); }
            default: { return super.getIntrinsicWidth(); }
        }
    }

    @Override
    public final
    int getOpacity()
    {
        switch (this.kind) {
            case 0: { return ((ColorDrawable) this.wrapped).getOpacity(); }
            // Returns 0, the PixelFormat.UNKNOWN value, for container kinds.
            default: { return 0; }
        }
    }

    @Override
    public
    void getOutline(final Outline outline)
    {
        switch (this.kind) {
            // Only kind 1 takes its outline from the container, using v or t by the same w flag as
            // draw; kind 0 and any other kind use the Drawable default.
            case 1: {
                final ContainerBackgrounds container = new ContainerBackgrounds((ActionBarContainer) this.wrapped);
                if (container.w) {
                    if (container.v != null) container.v.getOutline(outline);
                }
                else if (container.t != null) container.t.getOutline(outline);
                break;
            }
            default: { super.getOutline(outline); }
        }
    }

    @Override
    public final
    void setAlpha(final int alpha) {
        // Alpha and color filter reach only the ColorDrawable; container kinds ignore both.
        switch (this.kind) {
            case 0: {
                ((ColorDrawable) this.wrapped).setAlpha(alpha);
                break;
            }
        }
    }

    @Override
    public
    void setBounds(final int left, final int top, final int right, final int bottom) {
        switch (this.kind) {
            case 0: {
                // Both drawables get the same bounds, so the ColorDrawable paints exactly where
                // this drawable is placed.
                super.setBounds(left, top, right, bottom);
                ((ColorDrawable) this.wrapped).setBounds(left, top, right, bottom);
                break;
            }
            default: { super.setBounds(left, top, right, bottom); }
        }
    }

    @Override
    public final
    void setColorFilter(final ColorFilter colorFilter) {
        switch (this.kind) {
            case 0: {
                ((ColorDrawable) this.wrapped).setColorFilter(colorFilter);
            }
        }
    }

    private
    final void applyFilter(final ColorFilter colorFilter)
        {
        }
}
