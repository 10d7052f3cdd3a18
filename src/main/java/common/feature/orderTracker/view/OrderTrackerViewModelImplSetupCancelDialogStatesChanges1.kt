/*
 * Ignores the possibly null session and returns the given tracker state instance unchanged,
 * whatever its subtype.
 */
package common.feature.orderTracker.view

import common.feature.orderTracker.model.OrderTrackerState
import common.feature.orderTracker.services.OrderTracker

private object OrderTrackerViewModelImplSetupCancelDialogStatesChanges1 : (OrderTracker.Session?, OrderTrackerState) -> OrderTrackerState {
    override fun invoke(session: OrderTracker.Session?, instance: OrderTrackerState) = instance
}
