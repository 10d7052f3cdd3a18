/*
 * Ignores the pair and its contents and always returns false.
 */
package ca.lorsazo.customer.features.restaurants.ui.restaurants

internal object RestaurantsViewModelImpl43 : (Pair<*, *>) -> Boolean {
  override fun invoke(modifier: Pair<*, *>): Boolean = false
}
