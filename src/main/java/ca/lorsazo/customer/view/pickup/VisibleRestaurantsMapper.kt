/*
 * Builds pickup groups from restaurant summaries and the map camera. The view model filters the
 * summaries to the visible bounds, sorts them by distance, groups them using the camera zoom and
 * maps the groups to PickupGroupRestaurants. The result comes back as a one-item Observable, and
 * the two Booleans are ignored.
 */
package ca.lorsazo.customer.view.pickup

import arrow.core.Tuple4

import ca.lorsazo.customer.model.RestaurantSummary

import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLngBounds

import io.reactivex.Observable
import io.reactivex.functions.Function

import kotlin.Pair

class VisibleRestaurantsMapper(private val viewModel: MapViewModelImpl) :
    Function<Tuple4<List<RestaurantSummary>, Pair<CameraPosition, LatLngBounds>, Boolean, Boolean>, Observable<List<PickupGroupRestaurants>>> {

    override fun apply(t: Tuple4<List<RestaurantSummary>, Pair<CameraPosition, LatLngBounds>, Boolean, Boolean>): Observable<List<PickupGroupRestaurants>> {
        val (restaurantSummaries, cameraBounds, _, _) = t
        // Counts the full list before filtering, and the final mapping step receives that count.
        val numberOfRestaurants = restaurantSummaries.count()
        val (cameraPosition, bounds) = cameraBounds
        return Observable.just(viewModel.filterRestaurantByLocation(restaurantSummaries, bounds))
                                .map { viewModel.sortRestaurantByDistance(it) }
                .map { viewModel.groupRestaurantByDistance(it, cameraPosition.zoom) }
                .map { viewModel.mapToPickupGroupRestaurants(it, numberOfRestaurants) }
    }
}
