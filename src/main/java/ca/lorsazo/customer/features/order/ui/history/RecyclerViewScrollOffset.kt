/*
 * Maps a scroll event to the RecyclerView's total vertical scroll offset rather than that event's
 * delta.
 */
package ca.lorsazo.customer.features.order.ui.history

import com.jakewharton.rxbinding3.recyclerview.RecyclerViewScrollEvent

object RecyclerViewScrollOffset : Function1<RecyclerViewScrollEvent, Int> {
    override fun invoke(event: RecyclerViewScrollEvent): Int {
        return event.view.computeVerticalScrollOffset()
    }
}
