/*
 * Chooses how a card's check marks are laid out and attaches the matching layout manager and
 * adapter to the given RecyclerView. Up to five marks go in one horizontal row backed by
 * OrderProgressCheckMarkAdapter. More than five use a vertical list of two rows built by
 * TwoLineOrderProgressCheckMarkAdapter.
 */
package ca.lorsazo.customer.features.profile.ui.rewards.adapters

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ca.lorsazo.customer.features.profile.ui.progress.OrderProgressCheckMark

class OrderProgressCheckMarkAdapterManager {

    companion object {

        private const val MAX_CHECKMARKS_FOR_SINGLE_LINE_ADAPTER = 5

        fun setupData(
            recyclerView: RecyclerView,
            checkMarks: List<OrderProgressCheckMark>
        ) {
            // An empty list also counts as a single line, so sizes 0 to 5 give one row and a size
            // of 6 gives two rows.
            val isSingleLineAdapter = checkMarks.size <= MAX_CHECKMARKS_FOR_SINGLE_LINE_ADAPTER

            recyclerView.apply {
                // A new layout manager and a new adapter are set on every call, so nothing from a
                // previously bound card carries over to a recycled view.
                layoutManager = LinearLayoutManager(
                    context,
                    if (isSingleLineAdapter) RecyclerView.HORIZONTAL else RecyclerView.VERTICAL,
                    /* reverseLayout */
                    false
                )
                adapter = if (isSingleLineAdapter) {
                    OrderProgressCheckMarkAdapter().apply { submitList(checkMarks) }
                } else {
                    TwoLineOrderProgressCheckMarkAdapter(checkMarks)
                }
            }

        }
    }
}
