/*
 * Turns a unit-and-mode pair into the single Back navigation object. The mode is not read, so
 * every input gives the same value.
 */
package ca.lorsazo.customer.view.restaurantdetails

import io.reactivex.functions.Function
import kotlin.Pair
import kotlin.Unit

object BackNavigation : Function<Pair<Unit, ViewMode>, RestaurantDetailNavigation.Back> {
  override fun apply(
    @Suppress("NAME_SHADOWING")
    value: Pair<Unit, ViewMode>
  ): RestaurantDetailNavigation.Back = RestaurantDetailNavigation.Back
}
