/*
 * Returns the state's shouldShowCancelButton flag as it is, the inverse of the test in
 * SetupCancelDialog11.
 */
package common.feature.orderTracker.view

import common.feature.orderTracker.model.OrderTrackerState

private object OrderTrackerViewModelImplSetupCancelDialog5 : (OrderTrackerState.Processing) -> Boolean {
    override fun invoke(it: OrderTrackerState.Processing) = (it.shouldShowCancelButton)
}
