/*
 * True only for a Success state holding an empty restaurants list; any state that is not Success
 * gives false, even though it has no restaurants either.
 */
package ca.lorsazo.customer.features.restaurants.ui

import ca.lorsazo.customer.features.restaurants.data.RestaurantSummariesState

internal object IsEmptyRestaurants : (RestaurantSummariesState) -> Boolean {
    override fun invoke(p1: RestaurantSummariesState): Boolean = p1 is RestaurantSummariesState.Success && p1.value.restaurants.isEmpty()
}
