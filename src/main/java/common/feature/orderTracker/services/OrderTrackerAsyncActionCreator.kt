/*
 * Declares one transformation: a Reaktive Observable of OrderTrackerState updates goes in, and an
 * Observable of OrderTrackerEvent values comes out.
 */
package common.feature.orderTracker.services

import com.badoo.reaktive.observable.Observable
import common.feature.orderTracker.model.OrderTrackerEvent
import common.feature.orderTracker.model.OrderTrackerState

interface OrderTrackerAsyncActionCreator {
    fun createActionsForStateUpdates(stateUpdates: Observable<OrderTrackerState>): Observable<OrderTrackerEvent>
}
