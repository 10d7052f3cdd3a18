/*
 * Ignores the Unit signal and returns the given Processing state unchanged.
 */
package common.feature.orderTracker.view

import common.feature.orderTracker.model.OrderTrackerState

private object OrderTrackerViewModelImplSetupCancelDialog8 : (Unit, OrderTrackerState.Processing) -> OrderTrackerState.Processing {
    override fun invoke(unit: Unit, state: OrderTrackerState.Processing) = state
}
