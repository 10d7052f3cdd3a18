/*
 * Returns true only for ON_RESUME, so every other lifecycle event, such as ON_PAUSE, gives false.
 */
package ca.lorsazo.customer.features.restaurants.ui.restaurants

import androidx.lifecycle.Lifecycle

internal object RestaurantsViewModelImpl35 : (Lifecycle.Event) -> Boolean {
  override fun invoke(modifier: Lifecycle.Event): Boolean = modifier == Lifecycle.Event.ON_RESUME
}
