/*
 * Returns true for any camera state in _1 that is not CameraState.Overview, and false for
 * Overview.
 */
package common.feature.orderTracker.view

import common.feature.orderTracker.model.OrderTrackerState

import types.Tuple2

private object OrderTrackerViewModelImplSetupCameraMovements3 : (Tuple2<CameraState, OrderTrackerState>) -> Boolean {
    override fun invoke(tuple: Tuple2<CameraState, OrderTrackerState>) = tuple._1 !is CameraState.Overview
}
