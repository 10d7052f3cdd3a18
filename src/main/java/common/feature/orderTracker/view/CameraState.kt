/*
 * Lists the camera states; Marker targets one marker type and moves animated unless told
 * otherwise.
 */
package common.feature.orderTracker.view

import common.feature.orderTracker.model.MarkerType
import common.feature.orderTracker.model.MovementType

sealed class CameraState {
    object Initial : CameraState()

    object Free : CameraState()

    object Transition : CameraState()

    object Overview : CameraState()

    data class Marker(
        val markerType: MarkerType,
        val movementType: MovementType = MovementType.Animated(),
    ) : CameraState()
}
