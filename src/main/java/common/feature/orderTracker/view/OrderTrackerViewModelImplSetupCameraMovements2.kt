/*
 * Returns true only if the tracker state in _2 of the pair is Processing. Any other state gives
 * false.
 */
package common.feature.orderTracker.view

import common.feature.orderTracker.model.OrderTrackerState

import types.Tuple2

private object OrderTrackerViewModelImplSetupCameraMovements2 : (Tuple2<CameraState, OrderTrackerState>) -> Boolean {
    override fun invoke(tuple: Tuple2<CameraState, OrderTrackerState>) = tuple._2 is OrderTrackerState.Processing
}
