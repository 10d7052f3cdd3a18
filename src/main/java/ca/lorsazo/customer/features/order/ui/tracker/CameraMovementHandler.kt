/*
 * Applies each CameraMovement to the fragment's map view using the GoogleMap given at
 * construction, and does nothing while orderTrackerMap is null.
 */
package ca.lorsazo.customer.features.order.ui.tracker

import com.google.android.gms.maps.GoogleMap
import common.feature.orderTracker.model.CameraMovement

internal class CameraMovementHandler(
    private val fragment: OrderTrackerFragment,
    private val googleMap: GoogleMap
) : Function1<CameraMovement, Unit> {
    override operator fun invoke(cameraMovement: CameraMovement) {
        fragment.orderTrackerMap?.moveCamera(googleMap, cameraMovement)
    }
}
