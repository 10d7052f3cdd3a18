/*
 * Handles map readiness in one of two ways, chosen by id. Id 0 passes the map to the fragment's
 * ready handler; any other id restores a saved initial state on the map.
 */
package ca.lorsazo.customer.features.pickup.ui

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback

internal class PickupMapReadyCallback(val id: Int, val value: Any?) : OnMapReadyCallback {
  override fun onMapReady(map: GoogleMap) {
    when(id) {
      // For id 0 the value must be the fragment, or the cast throws.
      0 -> PickupMapFragment.onGoogleMapReady(value as PickupMapFragment, map)
      else -> {
        // Restores the padding and camera position saved in the initial state
        val initialState = value as PickupMapViewModel.PickupMapInitialState?
        val mapPadding = initialState?.mapPadding
        // Example: a state with padding but a null camera position only sets the padding; a null
        // state changes nothing.
        if(mapPadding != null) {
          map.setPadding(mapPadding.left, mapPadding.top, mapPadding.right, mapPadding.bottom)
        }
        val cameraLastLocation = initialState?.cameraLastLocation
        if(cameraLastLocation != null) {
            map.moveCamera(CameraUpdateFactory.newCameraPosition(cameraLastLocation))
        }
      }
    }
  }
}
