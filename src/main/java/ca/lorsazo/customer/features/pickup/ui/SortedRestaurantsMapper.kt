/*
 * Turns the view model's sortRestaurantByDistance into a function from a restaurant list to Int,
 * restaurant and Float triples. Those triples are the input type GroupedRestaurantsMapper takes.
 */
package ca.lorsazo.customer.features.pickup.ui

import android.location.Location
import arrow.core.Tuple3
import ca.lorsazo.customer.shim.restaurant.RestaurantSummary

internal class SortedRestaurantsMapper(
  private val viewModel: PickupMapViewModelImpl
) : Function1<List<RestaurantSummary>, List<Tuple3<Int, RestaurantSummary, Float>>> {
  override operator fun invoke(filteredRestaurants: List<RestaurantSummary>) =
    viewModel.sortRestaurantByDistance(filteredRestaurants)
}
