/*
 * Restores a saved map state on the fragment's map view once the map has loaded. Nothing happens
 * if the fragment has no map view.
 */
package ca.lorsazo.customer.features.pickup.ui

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.OnMapReadyCallback

internal class InitialStateCallback(
    val fragment: PickupMapFragment
) : (PickupMapViewModel.PickupMapInitialState?) -> Unit {
  override fun invoke(state: PickupMapViewModel.PickupMapInitialState?) {
    val mapView = fragment.mapView
    if(mapView != null) {
        // The work runs later in the ready callback, not at once. Padding and camera position are
        // each applied only when present, and a null state leaves the map unchanged.
        mapView.getMapAsync(OnMapReadyCallback {
        val mapPadding = state?.mapPadding
        if(mapPadding != null) {
          it.setPadding(mapPadding.left, mapPadding.top, mapPadding.right, mapPadding.bottom)
        }
        val cameraLastLocation = state?.cameraLastLocation
        if(cameraLastLocation != null) {
            it.moveCamera(CameraUpdateFactory.newCameraPosition(cameraLastLocation))
        }
      })
    }
  }
}
