/*
 * Returns true only if the state's orderCancellationError equals BAD_REQUEST. Any other value
 * gives false.
 */
package common.feature.orderTracker.view

import common.feature.orderTracker.model.OrderCancellationError
import common.feature.orderTracker.model.OrderTrackerState

private object OrderTrackerViewModelImplSetupCancelDialog14 : (OrderTrackerState.Processing) -> Boolean {
    override fun invoke(it: OrderTrackerState.Processing) =

        it.orderCancellationError == OrderCancellationError.BAD_REQUEST

}
