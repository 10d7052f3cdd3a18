/*
 * Selects the expanded header height from the view model's Heights value.
 */
package ca.lorsazo.customer.features.restaurants.ui.restaurants

internal object RestaurantsViewModelImpl48 : (RestaurantsViewModelImpl.Heights) -> Int {
  override fun invoke(modifier: RestaurantsViewModelImpl.Heights): Int = modifier.headerExpanded
}
