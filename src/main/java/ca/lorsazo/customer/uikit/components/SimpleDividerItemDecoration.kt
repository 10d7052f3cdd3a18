/*
 * Draws a drawable divider after each visible RecyclerView child, plus an optional one above the
 * list, in onDrawOver so it paints over the items. Padding for the top and bottom dividers is
 * applied to the parent from the draw pass itself, only while that side's padding is zero.
 */
package ca.lorsazo.customer.uikit.components

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

/**
 * [RecyclerView.ItemDecoration] that draws a divider below every child, and optionally
 * above the first one, padding the parent to make room for it.
 */
class SimpleDividerItemDecoration constructor(
    private val context: Context, @DrawableRes private val dividerResId: Int,
    private val drawTopDivider: Boolean = false,
    private val drawBottomDivider: Boolean = false
) : RecyclerView.ItemDecoration() {

    private val divider: Drawable

    init {
        // Resolved once; a missing drawable makes the constructor throw, so draws need no null
        // check.
        divider = ContextCompat.getDrawable(context, dividerResId)
            ?: throw IllegalArgumentException("Divider drawable not found")
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)

        // the divider spans the width inside the parent's horizontal padding
        val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight

        val childCount = parent.childCount

        if (drawTopDivider) {
            // expand the parent padding to make room for the divider
            if (parent.paddingTop == 0) {
                parent.setPaddingRelative(
                    parent.paddingStart,
                    divider.intrinsicHeight,
                    parent.paddingEnd,
                    parent.paddingBottom
                )
            }

            // With a 2px divider and padding 0, padding becomes 2 and the divider spans 0 to 2;
            // with padding 16 it spans 14 to 16.
            val stopPoint = parent.paddingTop
            val startPoint = stopPoint - divider.intrinsicHeight

            divider.setBounds(left, startPoint, right, stopPoint)
            divider.draw(c)
        }

        if (drawBottomDivider) {
            // Nothing is drawn here; this only reserves room under the last child, whose divider
            // comes from the loop.
            if (parent.paddingBottom == 0) {
                parent.setPaddingRelative(
                    parent.paddingStart,
                    parent.paddingTop,
                    parent.paddingEnd,
                    divider.intrinsicHeight
                )
            }
        }

        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)

            val layoutParams = child.layoutParams as RecyclerView.LayoutParams
            // A child ending at 100 with bottom margin 8 gets a 2px divider from 108 to 110.
            val top = child.bottom + layoutParams.bottomMargin
            val bottom = top + divider.intrinsicHeight

            divider.setBounds(left, top, right, bottom)
            divider.draw(c)
        }
    }
}
