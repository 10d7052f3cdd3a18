/*
 * Gives true for any Error state except AddressNotCovered, so an uncovered address is not flagged
 * as an error; non-Error states give false.
 */
package ca.lorsazo.customer.features.restaurants.ui.restaurants

import ca.lorsazo.customer.features.restaurants.data.RestaurantSummariesState

/** Rx Bindings **/
private object IsErrorObsFunction : (RestaurantSummariesState) -> Boolean {
 override fun invoke(it: RestaurantSummariesState): Boolean = it is RestaurantSummariesState.Error && it !is RestaurantSummariesState.Error.AddressNotCovered
}
