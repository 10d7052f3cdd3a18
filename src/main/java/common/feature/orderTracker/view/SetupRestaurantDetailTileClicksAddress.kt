/*
 * Maps a detail tile click to the restaurant address of the current processing state; the Unit
 * click value and the status are ignored.
 */
package common.feature.orderTracker.view

import common.feature.orderTracker.model.OrderTrackerState
import common.feature.orderTracker.model.OrderTrackerStatus

import kotlin.Unit

internal object SetupRestaurantDetailTileClicksAddress : (Unit, OrderTrackerState.Processing, OrderTrackerStatus) -> String {
    override operator fun invoke(
            unit: Unit,
            state: OrderTrackerState.Processing,
            status: OrderTrackerStatus
    ): String {
            return state.restaurantAddress
    }
}
