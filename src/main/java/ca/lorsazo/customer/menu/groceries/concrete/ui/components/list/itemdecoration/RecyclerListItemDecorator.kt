/*
 * Sets each RecyclerView item's offsets from its adapter position. The last lastItemSpanCount
 * positions get lastItemMargins, position 0 gets firstItemMargins, and every other item gets
 * middleItemMargins. Start and end are written straight to left and right, so the offsets are not
 * flipped for right-to-left layouts.
 */
package ca.lorsazo.customer.menu.groceries.concrete.ui.components.list.itemdecoration

import android.graphics.Rect
import android.util.Range
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ItemDecoration
import androidx.recyclerview.widget.RecyclerView.State

class RecyclerListItemDecorator(
    private val lastItemMargins: Margins,
    private val lastItemSpanCount: Int = 1,
    private val firstItemMargins: Margins,
    private val middleItemMargins: Margins
) : ItemDecoration() {

    private fun isFirstItem(parent: RecyclerView, view: View): Boolean {
        return parent.getChildAdapterPosition(view) == 0
    }

    // The last lastItemSpanCount adapter positions are treated as the last row
    private fun isLastItem(parent: RecyclerView, view: View, state: State): Boolean {
        // A span count of zero or below turns off the last-row case. The Range is inclusive at
        // both ends: with itemCount 10 and span 2 it covers positions 8 and 9.
        return if (lastItemSpanCount >= 1) {
            val range = Range(
                state.itemCount - lastItemSpanCount,
                state.itemCount - 1
            )

            range.contains(parent.getChildAdapterPosition(view))
        } else {
            false
        }
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: State) {
        with(outRect) {
            when {
                // This is checked before the first-item case, so in a list no longer than
                // lastItemSpanCount, position 0 takes the last-item margins.
                isLastItem(parent, view, state) -> {
                    bottom = lastItemMargins.bottom
                    top = lastItemMargins.top
                    left = lastItemMargins.start
                    right = lastItemMargins.end
                }
                isFirstItem(parent, view) -> {
                    bottom = firstItemMargins.bottom
                    top = firstItemMargins.top
                    left = firstItemMargins.start
                    right = firstItemMargins.end
                }
                else -> {
                    bottom = middleItemMargins.bottom
                    top = middleItemMargins.top
                    left = middleItemMargins.start
                    right = middleItemMargins.end
                }
            }
        }
    }
}
