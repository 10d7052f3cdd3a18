/*
 * Lets outside code receive camera movements through a callback and report map drags.
 */
package common.feature.orderTracker.view

import common.feature.orderTracker.model.CameraMovement
import common.model.Coordinates

interface OrderTrackerCameraViewModelExternal {
    fun moveCamera(callback: (CameraMovement) -> Unit)

    fun onMapDragged(center: Coordinates? = null)
}
