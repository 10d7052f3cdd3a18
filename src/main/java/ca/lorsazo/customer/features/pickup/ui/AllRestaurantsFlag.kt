/*
 * Returns the Boolean third element of a camera position, bounds and flag triple, so it can act as
 * a predicate.
 */
package ca.lorsazo.customer.features.pickup.ui

import arrow.core.Tuple3
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLngBounds

private object AllRestaurantsFlag : Function1<Tuple3<CameraPosition, LatLngBounds, Boolean>, Boolean> {
  override operator fun invoke(t: Tuple3<CameraPosition, LatLngBounds, Boolean>) = t.c
}
