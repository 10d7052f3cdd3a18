/*
 * Maps each Unit emission to the filter dialog navigation target, so every call yields that same
 * object.
 */
package ca.lorsazo.customer.features.restaurants.ui.restaurants

import kotlin.Unit

internal object RestaurantsViewModelImpl33 : (Unit) -> RestaurantsNavigation.FilterDialog {
  override fun invoke(modifier: Unit): RestaurantsNavigation.FilterDialog = RestaurantsNavigation.FilterDialog
}
