/*
 * Extracts the restaurant list from a success state's summaries value, without changing it.
 */
package ca.lorsazo.customer.features.restaurants.data

import ca.lorsazo.customer.shim.restaurant.RestaurantSummary

internal object SuccessRestaurants : (RestaurantSummariesState.Success) -> List<RestaurantSummary> {
  override fun invoke(state: RestaurantSummariesState.Success) = state.value.restaurants
}
