/*
 * Ignores the Processing state and returns the session unchanged. The session may be null.
 */
package common.feature.orderTracker.view

import common.feature.orderTracker.model.OrderTrackerState
import common.feature.orderTracker.services.OrderTracker

private object OrderTrackerViewModelImplSetupCancelDialog6 : (OrderTrackerState.Processing, OrderTracker.Session?) -> OrderTracker.Session? {
    override fun invoke(processingState: OrderTrackerState.Processing, session: OrderTracker.Session?) = session
}
