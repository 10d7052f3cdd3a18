/*
 * Picks the layout and adapter for a check mark list by its size. Up to five items go in one
 * horizontal row through OrderProgressCheckMarkAdapter. More go in a vertical list through
 * TwoLineOrderProgressCheckMarkAdapter.
 */
package ca.lorsazo.customer.rewardsold.progress

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class OrderProgressCheckMarkAdapterManager {
    companion object {
        private const val MAX_CHECKMARKS_FOR_SINGLE_LINE_ADAPTER = 5

        fun setupData(
            recyclerView: RecyclerView,
            checkMarks: List<OrderProgressCheckMark>
        ) {
            // Five items gives false and a horizontal row; six gives true and the vertical
            // two-line layout.
            val hasMoreItemsThanMax = checkMarks.size > MAX_CHECKMARKS_FOR_SINGLE_LINE_ADAPTER
            val orientation =
                if (hasMoreItemsThanMax) LinearLayoutManager.VERTICAL else LinearLayoutManager.HORIZONTAL
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context, orientation, false)
            val adapter: RecyclerView.Adapter<*> =
                if (!hasMoreItemsThanMax) {
                    val orderProgressCheckMarkAdapter = OrderProgressCheckMarkAdapter()
                    // Only the ListAdapter path needs submitList; the two-line adapter takes the
                    // list in its constructor.
                    orderProgressCheckMarkAdapter.submitList(checkMarks)
                    orderProgressCheckMarkAdapter
                } else {
                    TwoLineOrderProgressCheckMarkAdapter(checkMarks)
                }
            recyclerView.adapter = adapter
        }
    }
}
