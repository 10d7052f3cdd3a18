/*
 * Accepts a sort option and does nothing with it, so calling it has no effect.
 */
package ca.lorsazo.customer.features.restaurants.ui.restaurants

import ca.lorsazo.customer.features.restaurants.data.SortOption

internal object RestaurantsViewModelImpl40 : (SortOption) -> Unit {
  override fun invoke(modifier: SortOption): Unit {
  }
}
