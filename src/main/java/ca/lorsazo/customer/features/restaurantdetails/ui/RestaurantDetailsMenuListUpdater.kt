/*
 * Pushes a new list of detail rows into the menu adapter and moves the list back to its first row.
 */
package ca.lorsazo.customer.features.restaurantdetails.ui

import androidx.recyclerview.widget.LinearLayoutManager
import ca.lorsazo.customer.extras.views.StatefulRecyclerView

internal class RestaurantDetailsMenuListUpdater(
    private val fragment: RestaurantDetailsFragment
) : (List<RestaurantDetailRow>) -> Unit {

    override fun invoke(rows: List<RestaurantDetailRow>) {
        val recyclerView = fragment.binding.recyclerView
        (recyclerView.adapter as? RestaurantDetailsFragment.RestaurantDetailAdapter)?.submitList(rows) {
            // The scroll runs in submitList's commit callback, after the new rows are in place; if
            // the adapter is another type, both steps are skipped.
            scrollToTop(recyclerView)
        }
    }

    companion object {
        private fun scrollToTop(recyclerView: StatefulRecyclerView) {
            (recyclerView.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(0, 0)
        }
    }
}
