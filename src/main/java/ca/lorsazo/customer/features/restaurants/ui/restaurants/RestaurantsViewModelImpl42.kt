/*
 * Ignores its boolean input and always returns false.
 */
package ca.lorsazo.customer.features.restaurants.ui.restaurants

internal object RestaurantsViewModelImpl42 : (Boolean) -> Boolean {
  override fun invoke(modifier: Boolean): Boolean = false
}
