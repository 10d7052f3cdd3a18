/*
 * Returns the Boolean fourth element of a tuple made of restaurants, camera with bounds, an Any?
 * value and a flag, ignoring the other three elements.
 */
package ca.lorsazo.customer.features.pickup.ui

import arrow.core.Tuple4
import ca.lorsazo.customer.shim.restaurant.RestaurantSummary
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLngBounds

private object VisibleRestaurantsFlag :
  Function1<Tuple4<List<RestaurantSummary>, Pair<CameraPosition, LatLngBounds>, Any?, Boolean>, Boolean> {
  override operator fun invoke(t: Tuple4<List<RestaurantSummary>, Pair<CameraPosition, LatLngBounds>, Any?, Boolean>) = t.d
}
