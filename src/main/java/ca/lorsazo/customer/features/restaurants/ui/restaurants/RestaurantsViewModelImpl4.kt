/*
 * Passes a four-value tuple unchanged to the held view model's getSectionedRestaurantList and
 * returns the list items that call produces.
 */
package ca.lorsazo.customer.features.restaurants.ui.restaurants

import arrow.core.Tuple4

internal class RestaurantsViewModelImpl4(
  private val receiver: RestaurantsViewModelImpl,
) : (Tuple4<*, *, *, *>) -> List<RestaurantsListItem> {
  override fun invoke(tuple: Tuple4<*, *, *, *>): List<RestaurantsListItem> = receiver.
      getSectionedRestaurantList(tuple)
}
