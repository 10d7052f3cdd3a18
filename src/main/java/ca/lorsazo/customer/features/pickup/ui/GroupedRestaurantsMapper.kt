/*
 * Turns the view model's distance grouping into a function. It takes a list of Int, restaurant and
 * Float triples and groups them using the zoom of the camera position fixed when the mapper was
 * built.
 */
package ca.lorsazo.customer.features.pickup.ui

import android.location.Location
import arrow.core.Tuple3
import ca.lorsazo.customer.shim.restaurant.RestaurantSummary
import com.google.android.gms.maps.model.CameraPosition

internal class GroupedRestaurantsMapper(
  private val viewModel: PickupMapViewModelImpl,
  private val cameraPosition: CameraPosition
) : Function1<List<Tuple3<Int, RestaurantSummary, Float>>, List<List<Pair<Int, RestaurantSummary>>>> {
  override operator fun invoke(sortedRestaurants: List<Tuple3<Int, RestaurantSummary, Float>>) =
    viewModel.groupRestaurantByDistance(sortedRestaurants, cameraPosition.zoom)
}
