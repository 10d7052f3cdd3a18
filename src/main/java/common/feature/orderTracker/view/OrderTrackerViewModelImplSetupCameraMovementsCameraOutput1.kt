/*
 * Ignores the possibly null session and the Unit signal, and passes the tracker state through
 * unchanged.
 */
package common.feature.orderTracker.view

import common.feature.orderTracker.model.OrderTrackerState
import common.feature.orderTracker.services.OrderTracker

private object OrderTrackerViewModelImplSetupCameraMovementsCameraOutput1 : (OrderTracker.Session?, Unit, OrderTrackerState) -> OrderTrackerState {
    override fun invoke(session: OrderTracker.Session?, unit: Unit, states: OrderTrackerState) = states
}
