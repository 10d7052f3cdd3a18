package ca.lorsazo.customer.features.order.ui.history

import com.jakewharton.rxbinding3.recyclerview.RecyclerViewScrollEvent

// Maps a scroll event to the list's current vertical scroll offset.
internal object OrderHistoryFragmentScrollOffset : (RecyclerViewScrollEvent) -> Int {
    /**
     * Gives the list's total scrolled distance, not this event's delta.
     */
    override fun invoke(it: RecyclerViewScrollEvent): Int {
        return it.view.computeVerticalScrollOffset()
    }
}
