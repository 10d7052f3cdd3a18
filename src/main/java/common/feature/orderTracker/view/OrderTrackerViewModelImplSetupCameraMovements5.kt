/*
 * Narrows a tracker state to OrderTrackerState.Processing. It returns the same instance if the
 * state is Processing and null for every other state.
 */
package common.feature.orderTracker.view

import common.feature.orderTracker.model.OrderTrackerState

private object OrderTrackerViewModelImplSetupCameraMovements5 : (OrderTrackerState) -> OrderTrackerState.Processing? {
    override fun invoke(state: OrderTrackerState): OrderTrackerState.Processing? {

        return if (state is OrderTrackerState.Processing) {

            state

        } else {

            null

        }
    }
}
