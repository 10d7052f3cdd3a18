/*
 * Asks the session to cancel its order. A null session makes this a no-op.
 */
package common.feature.orderTracker.view

import common.feature.orderTracker.services.OrderTracker

private object OrderTrackerViewModelImplSetupCancelDialog7 : (OrderTracker.Session?) -> Unit {
    override fun invoke(session: OrderTracker.Session?) {
        session?.cancelOrder()
    }
}
