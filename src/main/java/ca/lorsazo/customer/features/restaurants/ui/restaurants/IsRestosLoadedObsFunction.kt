/*
 * Gives true only for a Success state holding at least one restaurant, the opposite of the empty
 * check within Success.
 */
package ca.lorsazo.customer.features.restaurants.ui.restaurants

import ca.lorsazo.customer.features.restaurants.data.RestaurantSummariesState

/** Rx Bindings **/
private object IsRestosLoadedObsFunction : (RestaurantSummariesState) -> Boolean {
 override fun invoke(it: RestaurantSummariesState): Boolean = it is RestaurantSummariesState.Success && it.value.restaurants.isNotEmpty()
}
