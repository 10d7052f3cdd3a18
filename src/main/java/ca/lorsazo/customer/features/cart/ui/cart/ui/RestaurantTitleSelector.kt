package ca.lorsazo.customer.features.cart.ui.cart.ui

import ca.lorsazo.customer.shim.restaurant.RestaurantSummary

/**
 * Returns the restaurant summary's name unchanged, with no formatting or fallback.
 */
internal object RestaurantTitleSelector : (RestaurantSummary) -> String {
  override fun invoke(it: RestaurantSummary) = it.name
}
