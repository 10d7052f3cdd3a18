/*
 * Adds the fragment's scrollListener back onto the given menu list each time it is invoked, and
 * ignores the Int argument.
 */
package ca.lorsazo.customer.features.restaurantdetails.ui

import ca.lorsazo.customer.extras.views.StatefulRecyclerView

internal class MenuListAddScrollListener(
    private val recyclerView: StatefulRecyclerView,
    private val fragment: RestaurantDetailsFragment
) : (Int) -> Unit {

    override fun invoke(position: Int) {
        recyclerView.addOnScrollListener(fragment.scrollListener)
    }
}
