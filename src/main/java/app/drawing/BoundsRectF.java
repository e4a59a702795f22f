/*
 * Plain RectF subclass that adds only a four-float constructor passing straight through.
 */
package app.drawing;

import android.graphics.RectF;

public final
class BoundsRectF extends RectF
{
    public BoundsRectF(final float left, final float top, final float right, final float bottom) {
        super(left, top, right, bottom);
    }
}
