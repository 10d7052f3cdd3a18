/*
 * Returns true only for a Processing state of a DELIVERY order whose restaurantIsDelco flag is
 * false; any other state yields false.
 */
package common.feature.orderTracker.view

import common.feature.orderTracker.model.OrderTrackerState
import common.model.OrderType

internal object DeliveryNonDelcoPredicate: ((OrderTrackerState) -> Boolean) {
    override fun invoke(state: OrderTrackerState) =
        state is OrderTrackerState.Processing && !state.restaurantIsDelco && state.orderType == OrderType.DELIVERY
}
