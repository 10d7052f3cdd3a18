/*
 * Accepts any restaurant summaries state and always returns true, so every state passes this
 * check.
 */
package ca.lorsazo.customer.features.restaurants.ui.restaurants

import ca.lorsazo.customer.features.restaurants.data.RestaurantSummariesState

internal object RestaurantsViewModelImpl44 : (RestaurantSummariesState) -> Boolean {
  override fun invoke(modifier: RestaurantSummariesState): Boolean = true
}
