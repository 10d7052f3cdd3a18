/*
 * Accepts a restaurant only if its id is a key in the top placements map and the restaurant is
 * open.
 */
package ca.lorsazo.customer.view

import ca.lorsazo.customer.model.RestaurantSummary

internal class SponsoredOpenFilter(
    private val topPlacements: Map<*, *>
) : (RestaurantSummary) -> Boolean {

    override fun invoke(it: RestaurantSummary) =
        topPlacements.containsKey(it.id) && it.isOpen
}
