/*
 * Receives a list of list items and discards it, so calling it has no effect.
 */
package ca.lorsazo.customer.features.restaurants.ui.restaurants

import kotlin.Unit

internal object RestaurantsViewModelImpl51 : (List<RestaurantsListItem>) -> Unit {
  override fun invoke(modifier: List<RestaurantsListItem>): Unit {
  }
}
