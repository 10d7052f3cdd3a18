/*
 * Combines a session and a state by ignoring the session, even when it is null, and returning the
 * state unchanged.
 */
package common.feature.orderTracker.view

import common.feature.orderTracker.model.OrderTrackerState
import common.feature.orderTracker.services.OrderTracker

internal object CourierOutputStateSelector: ((OrderTracker.Session?, OrderTrackerState) -> OrderTrackerState) {
    override fun invoke(session: OrderTracker.Session?, state: OrderTrackerState): OrderTrackerState =
            state
}
