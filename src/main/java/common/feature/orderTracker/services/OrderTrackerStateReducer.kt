package common.feature.orderTracker.services

import common.feature.orderTracker.model.OrderTrackerEvent
import common.feature.orderTracker.model.OrderTrackerState

/**
 * Returns the base state type, so the result may be another subtype than T.
 */
interface OrderTrackerStateReducer<T : OrderTrackerState> {

    /**
     * Reduces the state with the given action
     */
    fun reduce(state: T, action: OrderTrackerEvent): OrderTrackerState
}
