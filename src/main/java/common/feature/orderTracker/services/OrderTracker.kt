/*
 * Contract for tracking an order by number. track reports each update through callback as state,
 * status and an optional string, passes events to interceptor (a no-op by default), and returns a
 * Session that controls tracking, where retry defaults to resume.
 */
package common.feature.orderTracker.services

import common.feature.orderTracker.model.OrderTrackerEvent
import common.feature.orderTracker.model.OrderTrackerState
import common.feature.orderTracker.model.OrderTrackerStatus
import common.model.Coordinates
import common.model.OrderType

interface OrderTracker {

    fun track(
        number: String,
        type: OrderType? = null,
        customerLocation: Coordinates? = null,
        restaurantLocation: Coordinates? = null,
        record: Boolean = false,
        callback: (OrderTrackerState, OrderTrackerStatus, String?) -> Unit,
        interceptor: (OrderTrackerEvent) -> Unit = { _ -> }
    ): Session

    interface Session {
        fun pause()
        fun resume()
        fun stop()
        fun cancelOrder()
        fun confirmResponsibility()
        fun retry() = resume()
    }
}
