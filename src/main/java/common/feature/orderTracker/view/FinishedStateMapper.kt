/*
 * Maps a tracker state to a Finished view value, or to null while the order is still Initial or
 * Processing.
 */
package common.feature.orderTracker.view

import common.feature.orderTracker.model.Finished
import common.feature.orderTracker.model.FinishedReason
import common.feature.orderTracker.model.OrderTrackerState

internal object FinishedStateMapper: ((OrderTrackerState) -> Finished?) {
    override fun invoke(state: OrderTrackerState): Finished? {
        // Both whens list every subtype with no else branch. A Cancelled reason contributes its
        // rejectedReason and a Completed reason its orderType, each alongside the state's
        // orderNumber.
        return when (state) {
            is OrderTrackerState.Initial -> null
            is OrderTrackerState.Processing -> null
            is OrderTrackerState.Finished -> when (val reason = state.reason) {
                is FinishedReason.Cancelled -> Finished.Cancelled(
                    orderNumber = state.orderNumber,
                    reason = reason.rejectedReason
                )
                is FinishedReason.Completed -> Finished.Completed(
                    orderNumber = state.orderNumber,
                    orderType = reason.orderType,
                )
            }
        }
    }
}
