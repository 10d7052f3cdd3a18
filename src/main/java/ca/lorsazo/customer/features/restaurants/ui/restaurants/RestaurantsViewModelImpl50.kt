/*
 * Returns true when the list has at least one item.
 */
package ca.lorsazo.customer.features.restaurants.ui.restaurants

internal object RestaurantsViewModelImpl50 : (List<RestaurantsListItem>) -> Boolean {
  override fun invoke(modifier: List<RestaurantsListItem>): Boolean = modifier
      .isNotEmpty()
}
