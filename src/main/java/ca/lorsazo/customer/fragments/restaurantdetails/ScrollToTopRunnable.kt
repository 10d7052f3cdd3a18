/*
 * Scrolls the list back to its first item, with no offset.
 */
package ca.lorsazo.customer.fragments.restaurantdetails

import androidx.recyclerview.widget.LinearLayoutManager
import ca.lorsazo.customer.extras.views.StatefulRecyclerView

internal class ScrollToTopRunnable(private val recyclerView: StatefulRecyclerView) : Runnable {
    override fun run() {
        (recyclerView.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(0, 0)
    }
}
