/*
 * Sets spacing around RecyclerView items along one axis: the first item gets start before it, the
 * last gets end (or middle) after it, and each adjacent pair is split by two halves of middle.
 */
package ca.lorsazo.customer.base.recyclerview

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

class RecyclerViewSpaceDecorator(
    val start: Int,
    val middle: Int,
    val end: Int? = null,
    val orientation: Int = RecyclerView.VERTICAL
) : RecyclerView.ItemDecoration() {

    private fun setUpMargins(rect: Rect, marginStart: Int, marginEnd: Int) {
        // Any orientation value other than these two leaves outRect untouched.
        when (orientation) {
            RecyclerView.HORIZONTAL -> {
                rect.left = marginStart
                rect.right = marginEnd
            }
            RecyclerView.VERTICAL -> {
                rect.top = marginStart
                rect.bottom = marginEnd
            }
        }
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        when (parent.getChildAdapterPosition(view)) {
            // A one-item list matches this branch first, so it gets middle/2 after it and never
            // end. With middle 16, neighbours give 8 each, making a 16 gap.
            0 -> setUpMargins(outRect, start, middle/2)
            state.itemCount - 1 -> setUpMargins(outRect, middle/2, end ?: middle)
            else -> setUpMargins(outRect, middle/2, middle/2)
        }
    }
}
