/*
 * Binds a GoogleMap to the fragment, so each CameraMovement it receives goes to the fragment's
 * moveCamera along with that map.
 */
package ca.lorsazo.customer.features.order.ui.ordertracker

import com.google.android.gms.maps.GoogleMap

import common.feature.orderTracker.model.CameraMovement

class MoveCameraAction(private val fragment: OrderTrackerFragment, private val googleMap: GoogleMap) : (CameraMovement) -> Unit {
    override fun invoke(movement: CameraMovement) = fragment.moveCamera(googleMap, movement)
}
