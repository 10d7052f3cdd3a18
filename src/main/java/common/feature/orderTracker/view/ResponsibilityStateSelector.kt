/*
 * Combiner that ignores the session, which may be null, and returns the tracker state exactly as
 * given.
 */
package common.feature.orderTracker.view

import common.feature.orderTracker.model.OrderTrackerState
import common.feature.orderTracker.services.OrderTracker

internal object ResponsibilityStateSelector: ((OrderTracker.Session?, OrderTrackerState) -> OrderTrackerState) {
    override fun invoke(session: OrderTracker.Session?, state: OrderTrackerState): OrderTrackerState =
            state
}
