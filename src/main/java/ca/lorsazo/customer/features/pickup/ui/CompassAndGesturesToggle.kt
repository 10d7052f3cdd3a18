/*
 * Switches the map's compass and all touch gestures on or off together, so a single Boolean keeps
 * both settings in step.
 */
package ca.lorsazo.customer.features.pickup.ui

import com.google.android.gms.maps.GoogleMap

internal class CompassAndGesturesToggle(val googleMap: GoogleMap) : (Boolean) -> Unit {
  override fun invoke(enabled: Boolean) {
    googleMap.getUiSettings().setCompassEnabled(enabled)
    googleMap.getUiSettings().setAllGesturesEnabled(enabled)
  }
}
