/*
 * Returns true when the carousel list is empty and false when it has any entries.
 */
package ca.lorsazo.customer.features.restaurants.ui.restaurants

import ca.lorsazo.customer.features.restaurants.model.Carousel

internal object RestaurantsViewModelImpl5 : (List<Carousel>) -> Boolean {
  override fun invoke(modifier: List<Carousel>): Boolean = modifier
      .isEmpty()
}
