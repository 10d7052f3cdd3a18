/*
 * Returns true if the Processing state says the cancel button should be hidden.
 */
package common.feature.orderTracker.view

import common.feature.orderTracker.model.OrderTrackerState

private object OrderTrackerViewModelImplSetupCancelDialog11 : (OrderTrackerState.Processing) -> Boolean {
    override fun invoke(it: OrderTrackerState.Processing) = !it.shouldShowCancelButton
}
