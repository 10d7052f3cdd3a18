/*
 * Checks a Processing state and returns true only when the order status is ACCEPTED and
 * orderConfirmedResponsibility is still false.
 */
package common.feature.orderTracker.view

import common.feature.orderTracker.model.OrderTrackerState
import common.model.OrderStatus

internal object AcceptedWithoutResponsibilityPredicate: ((OrderTrackerState.Processing) -> Boolean) {
    override fun invoke(state: OrderTrackerState.Processing) =
            state.orderStatus == OrderStatus.ACCEPTED && !state.orderConfirmedResponsibility
}
