/*
 * Draws dividers in a vertical list only below items whose adapter position passes the predicate,
 * and reserves divider space only for those items. Both getItemOffsets and onDraw ask shouldDraw,
 * so the space left and the line drawn always agree. onDraw places the drawable at each chosen
 * item's decorated bottom edge.
 */
package ca.lorsazo.customer.extras.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.roundToInt

data class ConditionalItemDecoration(
    val context: Context,
    val separator: Int,
    val predicate: (Int) -> Boolean
) : DividerItemDecoration(context, VERTICAL) {

    init {
        // The non-null assertion throws at construction if the separator resource cannot be
        // loaded.
        setDrawable(ContextCompat.getDrawable(context, separator)!!)
    }

    /**
     * A view with no adapter position, such as one being removed, yields false without calling the
     * predicate.
     */
    private fun RecyclerView.shouldDraw(view: View): Boolean =
        getChildAdapterPosition(view)
            .takeUnless { it == RecyclerView.NO_POSITION }
            ?.let(predicate)
            ?: false

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.shouldDraw(view)) {
            // When the predicate rejects the item, outRect is left as passed in.
            super.getItemOffsets(outRect, view, parent, state)
        }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val dividerDrawable = drawable
            ?: return
        canvas.save()
        // Without padding clipping the divider spans the full width; with it, the divider stays
        // inside the horizontal padding.
        val (left, right) = parent.run {
            if (!clipToPadding) {
                0 to width
            } else {
                paddingLeft to width - paddingRight
            }
        }
        if (parent.clipToPadding) {
            canvas.clipRect(
                left,
                parent.paddingTop,
                right,
                parent.height - parent.paddingBottom
            )
        }
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i) ?: continue
            if (!parent.shouldDraw(child)) continue
            val bounds = Rect()
            parent.getDecoratedBoundsWithMargins(child, bounds)
            // Divider sits at the bottom edge of the item, following its vertical translation
            val bottom = bounds.bottom + child.translationY.roundToInt()
            // Example: bounds bottom 300 and intrinsic height 2 give a divider from 298 to 300.
            val top = bottom - dividerDrawable.intrinsicHeight
            dividerDrawable.setBounds(left, top, right, bottom)
            dividerDrawable.draw(canvas)
        }
        // Undoes the clipRect so later drawing is not clipped.
        canvas.restore()
    }
}
