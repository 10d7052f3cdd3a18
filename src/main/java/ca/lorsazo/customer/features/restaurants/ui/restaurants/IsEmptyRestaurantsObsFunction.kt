/*
 * Gives true only for a Success state whose restaurant list is empty; Loading, Error and any other
 * state give false.
 */
package ca.lorsazo.customer.features.restaurants.ui.restaurants

import ca.lorsazo.customer.features.restaurants.data.RestaurantSummariesState

/** Rx Bindings **/
private object IsEmptyRestaurantsObsFunction : (RestaurantSummariesState) -> Boolean {
 override fun invoke(it: RestaurantSummariesState): Boolean = it is RestaurantSummariesState.Success && it.value.restaurants.isEmpty()
}
