/*
 * Defines how a stream of order tracker states is turned into a stream of side-effect events.
 */
package common.feature.orderTracker.services

import com.badoo.reaktive.observable.Observable

import common.feature.orderTracker.model.OrderTrackerEvent
import common.feature.orderTracker.model.OrderTrackerState

interface OrderTrackerAsyncReducer {
    fun reduce(states: Observable<OrderTrackerState>): Observable<OrderTrackerEvent>
}
