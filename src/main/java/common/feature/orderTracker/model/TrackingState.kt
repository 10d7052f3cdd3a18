/*
 * Extension properties deriving courier and completion-time facts from a Processing tracker state.
 */
package common.feature.orderTracker.model

import com.soywiz.klock.DateTime

import common.model.OrderType

val OrderTrackerState.Processing.courierIsAssigned
    get() = courierName != null

val OrderTrackerState.Processing.orderEstimatedCompletionTime
    get() = if (orderType == OrderType.PICKUP) {
        orderEstimatedTime
    } else {
        orderEstimatedTime + orderEstimatedTimePadding.end
    }

val OrderTrackerState.Processing.orderEstimatedTimePadded
    get() = EstimateWindow(
        orderEstimatedTime,
        orderEstimatedTimePadding
    ).run {
        // Pickup takes the padded window's start, other order types its end.
        if (orderType == OrderType.PICKUP) {
            start
        } else {
            end
        }
    }
