/*
 * Turns one snapshot of all restaurants, the map camera and the visible bounds into a one-item
 * stream of pickup groups. The restaurants are filtered to the bounds, sorted by distance, grouped
 * at the camera zoom, then mapped using the total restaurant count. Filtering runs as soon as
 * invoke is called, because Observable.just takes a ready value. The later maps run only on
 * subscription.
 */
package ca.lorsazo.customer.features.pickup.ui

import arrow.core.Tuple4
import ca.lorsazo.customer.features.pickup.domain.model.PickupGroupRestaurants
import ca.lorsazo.customer.shim.restaurant.RestaurantSummary
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLngBounds
import io.reactivex.Observable
import io.reactivex.ObservableSource

private class VisibleRestaurantsPipeline(
  private val viewModel: PickupMapViewModelImpl
) : Function1<Tuple4<List<RestaurantSummary>, Pair<CameraPosition, LatLngBounds>, Any?, Boolean>, ObservableSource<List<PickupGroupRestaurants>>> {
  override operator fun invoke(
    t: Tuple4<List<RestaurantSummary>, Pair<CameraPosition, LatLngBounds>, Any?, Boolean>
  ): ObservableSource<List<PickupGroupRestaurants>> {
    // The tuple's third and fourth elements are not read here.
    val (allRestaurants, cameraWithBounds) = t
    // This count is taken before filtering, so it covers every restaurant, not only those inside
    // the bounds.
    val allRestaurantsSize = allRestaurants.size
    val (cameraPosition, bounds) = cameraWithBounds

    return Observable
      .just(viewModel.filterRestaurantByLocation(allRestaurants, bounds))
      .map { filteredRestaurants ->
        SortedRestaurantsMapper(viewModel).invoke(filteredRestaurants)
      }
      .map { sortedRestaurants ->
        GroupedRestaurantsMapper(viewModel, cameraPosition).invoke(sortedRestaurants)
      }
      .map { groupedRestaurants ->
        PickupGroupsMapper(viewModel, allRestaurantsSize).invoke(groupedRestaurants)
      }
  }
}
