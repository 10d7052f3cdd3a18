/*
 * Returns true only when the option equals MARKETING_FREE_DELIVERY; a null option or any other
 * option gives false.
 */
package ca.lorsazo.customer.features.restaurants.ui.restaurants

import ca.lorsazo.customer.features.restaurants.data.SortOption

internal object RestaurantsViewModelImpl38 : (SortOption?) -> Boolean {
  override fun invoke(modifier: SortOption?): Boolean = modifier == SortOption.MARKETING_FREE_DELIVERY
}
