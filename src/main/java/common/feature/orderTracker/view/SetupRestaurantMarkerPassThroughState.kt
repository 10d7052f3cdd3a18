/*
 * Ignores its Unit trigger and returns the tracker state unchanged, of whatever subtype.
 */
package common.feature.orderTracker.view

import common.feature.orderTracker.model.OrderTrackerState

import kotlin.Unit

internal object SetupRestaurantMarkerPassThroughState : (Unit, OrderTrackerState) -> OrderTrackerState {
    override fun invoke(unit: Unit, state: OrderTrackerState): OrderTrackerState {
        // Pass through the latest state
        return state
    }
}
