/*
 * Scrolls the menu list to a given row. It jumps close to the target when the target is far away,
 * then smooth-scrolls the remaining rows. The fragment's scroll listener is added back once
 * scrolling settles to idle.
 */
package ca.lorsazo.customer.features.restaurantdetails.ui

import ca.lorsazo.customer.views.SnappingLinearLayoutManager
import com.jakewharton.rxbinding3.recyclerview.scrollStateChanges
import io.reactivex.rxkotlin.plusAssign
import kotlin.math.abs

internal class RestaurantDetailsMenuScroller(
    private val fragment: RestaurantDetailsFragment
) : (Int) -> Unit {

    override fun invoke(position: Int) {
        fragment.collapseToolbar()

        // Create a smoother scroll to speed through the middle of the list
        val recyclerView = fragment.binding.recyclerView
        recyclerView.stopScroll()
        // Removing the listeners keeps the fragment's scrollListener out of this programmatic
        // scroll.
        recyclerView.clearOnScrollListeners()

        val layoutManager = recyclerView.layoutManager as SnappingLinearLayoutManager
        val distance = position - layoutManager.findFirstVisibleItemPosition()

        // For example, with first visible row 3 and target 40 the distance is 37, so the list
        // jumps to row 30 and smooth-scrolls the last 10 rows.
        if (abs(distance) > 10) {
            if(distance > 0) {
                recyclerView.scrollToPosition(position - 10)
                layoutManager.scrollToPosition(position - 10)
            }else{
                recyclerView.scrollToPosition(position + 10)
                layoutManager.scrollToPosition(position + 10)
            }
        }

        recyclerView.smoothScrollToPosition(position)

        // Because of take(1), the listener is added back only on the first idle state.
        fragment.disposables += recyclerView.scrollStateChanges()
            .filter(MenuListAtTopFilter)
            .take(1)
            .subscribe(MenuListAddScrollListener(recyclerView, fragment))
    }
}
