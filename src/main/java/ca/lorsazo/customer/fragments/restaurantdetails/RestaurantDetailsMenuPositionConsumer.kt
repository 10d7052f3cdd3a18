/*
 * Scrolls the menu list to a chosen position. It collapses the toolbar, removes the list's scroll
 * listeners and jumps to within ten rows of the target. It then smooth-scrolls the rest of the
 * way. The fragment's scroll listener is re-added only at the next idle scroll state, so the
 * programmatic scroll is not reported as user scrolling.
 */
package ca.lorsazo.customer.fragments.restaurantdetails

import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxbinding2.support.v7.widget.RxRecyclerView
import ca.lorsazo.customer.views.SnappingLinearLayoutManager
import io.reactivex.functions.Consumer
import kotlin.math.abs

internal class RestaurantDetailsMenuPositionConsumer(private val fragment: RestaurantDetailsFragment) : Consumer<Int> {

    override fun accept(pos: Int) {
        fragment.collapseToolbar()
        with(fragment.binding.recyclerView) {
            stopScroll()
            // This clears every scroll listener on the list, not only the fragment's one.
            clearOnScrollListeners()
            (layoutManager as SnappingLinearLayoutManager).let { manager ->
                // Jump close to the target first so the smooth scroll stays short
                if (abs(pos - manager.findFirstVisibleItemPosition()) > 10) {
                    // For example, with first visible 3 and pos 20, the gap is 17, so the list
                    // jumps to 10 and smooth-scrolls the last 10 rows. With first visible 40 and
                    // pos 5, it jumps to 15 instead.
                    if (pos - manager.findFirstVisibleItemPosition() > 0) {
                        scrollToPosition(pos - 10)
                        manager.scrollToPosition(pos - 10)
                    } else {
                        scrollToPosition(pos + 10)
                        manager.scrollToPosition(pos + 10)
                    }
                }
            }
            smoothScrollToPosition(pos)
            // take(1) ends the subscription after the first idle state, so the listener is added
            // once for each call.
            RxRecyclerView.scrollStateChanges(this)
                    .filter { it == RecyclerView.SCROLL_STATE_IDLE }
                    .take(1)
                    .subscribe { this.addOnScrollListener(fragment.scrollListener) }
        }
    }
}
