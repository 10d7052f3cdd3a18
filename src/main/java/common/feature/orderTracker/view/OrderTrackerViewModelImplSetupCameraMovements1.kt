/*
 * Pairs a camera state and a tracker state into a Tuple2, with the camera as _1 and the tracker
 * state as _2, both unchanged.
 */
package common.feature.orderTracker.view

import common.feature.orderTracker.model.OrderTrackerState

import types.Tuple2

private object OrderTrackerViewModelImplSetupCameraMovements1 : (CameraState, OrderTrackerState) -> Tuple2<CameraState, OrderTrackerState> {
    override fun invoke(cameraState: CameraState, orderTrackerState: OrderTrackerState) = Tuple2(cameraState, orderTrackerState)
}
