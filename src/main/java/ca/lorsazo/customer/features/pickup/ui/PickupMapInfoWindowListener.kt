/*
 * Forwards info window clicks and closes to the fragment's static handlers, passing the fragment
 * with the marker.
 */
package ca.lorsazo.customer.features.pickup.ui

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker

internal class PickupMapInfoWindowListener(
    val fragment: PickupMapFragment
) : GoogleMap.OnInfoWindowCloseListener, GoogleMap.OnInfoWindowClickListener {
  override fun onInfoWindowClick(marker: Marker) {
    // Each event goes to its own handler, so click and close logic stay separate.
    PickupMapFragment.onInfoWindowClicked(fragment, marker)
  }

  override fun onInfoWindowClose(marker: Marker) {
    PickupMapFragment.onInfoWindowClosed(fragment, marker)
  }
}
