/*
 * Reads the connectionError flag straight from a tracker state, serving as a predicate.
 */
package common.feature.orderTracker.view

import common.feature.orderTracker.model.OrderTrackerState

internal object StartOrReplayTrackingConnectionError : (OrderTrackerState) -> Boolean {
    override fun invoke(state: OrderTrackerState): Boolean = state.connectionError
}
