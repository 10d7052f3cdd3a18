/*
 * Turns the view model's mapToPickupGroupRestaurants into a function over grouped pairs. Every
 * call passes the same total restaurant count, which was captured when the mapper was built.
 */
package ca.lorsazo.customer.features.pickup.ui

import android.location.Location
import ca.lorsazo.customer.features.pickup.domain.model.PickupGroupRestaurants
import ca.lorsazo.customer.shim.restaurant.RestaurantSummary

internal class PickupGroupsMapper(
  private val viewModel: PickupMapViewModelImpl,
  private val allRestaurantsSize: Int
) : Function1<List<List<Pair<Int, RestaurantSummary>>>, List<PickupGroupRestaurants>> {
  override operator fun invoke(groupedRestaurants: List<List<Pair<Int, RestaurantSummary>>>) =
    viewModel.mapToPickupGroupRestaurants(groupedRestaurants, allRestaurantsSize)
}
