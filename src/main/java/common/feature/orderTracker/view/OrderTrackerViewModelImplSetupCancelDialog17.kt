/*
 * Reads the cancellation error from a Processing state. The declared result is nullable, so
 * callers must handle null.
 */
package common.feature.orderTracker.view

import common.feature.orderTracker.model.OrderCancellationError
import common.feature.orderTracker.model.OrderTrackerState

private object OrderTrackerViewModelImplSetupCancelDialog17 : (OrderTrackerState.Processing) -> OrderCancellationError? {
    override fun invoke(it: OrderTrackerState.Processing) = it.orderCancellationError
}
