package common.feature.orderTracker.view

import common.feature.orderTracker.model.MovementType
import common.model.Coordinates

interface OrderTrackerCameraViewModelExternal {
    /**
     * The callback is handed the MovementType to apply.
     */
    fun moveCamera(callback: (MovementType) -> Unit)

    fun onMapDragged(center: Coordinates)
}
