package common.feature.orderTracker.view

import com.badoo.reaktive.observable.Observable
import common.feature.orderTracker.model.CourierMarker
import common.feature.orderTracker.model.MarkerType
import common.feature.orderTracker.model.OrderTrackerState

/**
 * Binding stays internal. Callers outside the module only see the camera-move and drag callbacks.
 */
interface OrderTrackerCameraViewModel : OrderTrackerCameraViewModelExternal {
    fun bind(input: Input): Output

    fun output(): Output

    data class Input(
        val state: Observable<OrderTrackerState>,
        val courierMarker: Observable<CourierMarker?>,
        val animateToMarkerType: Observable<Unit>,
        val animateToOverview: Observable<Unit>,
    )

    data class Output(
        val cameraState: Observable<CameraState>,
        val automatedMovementToMarkerType: Observable<MarkerType?>,
    )
}
