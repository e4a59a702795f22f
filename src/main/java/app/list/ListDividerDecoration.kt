/*
 * Draws the theme's listDivider drawable as a horizontal line under RecyclerView children, inset
 * by the parent's padding plus the given start and end padding.
 */
package app.list

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import androidx.recyclerview.widget.RecyclerView

class ListDividerDecoration(context: Context, private val startPadding: Int, private val endPadding: Int) : RecyclerView.ItemDecoration() {
    private val divider:Drawable?

    init {
        val attrs = intArrayOf(android.R.attr.listDivider)
        val typedArray = context.obtainStyledAttributes(attrs)
        // Null when the theme has no listDivider, in which case onDraw draws nothing.
        divider = typedArray.getDrawable(0)
        typedArray.recycle()
    }

    // Draws the divider below every child except the last one
    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val divider = this.divider ?: return
        val left = parent.paddingLeft + startPadding
        val right = parent.width - parent.paddingRight - endPadding
        val childCount = parent.childCount
        // Stopping at childCount - 1 leaves the last visible child without a line, and zero or one
        // child draws none.
        for (i in 0 until childCount - 1) {
            val child = parent.getChildAt(i)
            val params = child.layoutParams as RecyclerView.LayoutParams
            val top = child.bottom + params.bottomMargin
            // Each line starts below the child's bottom margin and is as tall as the drawable's
            // intrinsic height.
            val bottom = top + divider.intrinsicHeight
            divider.setBounds(left, top, right, bottom)
            divider.draw(c)
        }
    }
}
