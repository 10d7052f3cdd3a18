/*
 * Decides whether a status counts as accepted: true only for the two pickup-accepted statuses,
 * false for all others.
 */
package common.feature.orderTracker.view

import common.feature.orderTracker.model.OrderTrackerStatus

internal object SetupRestaurantDetailTileClicksAcceptedStatus : (OrderTrackerStatus) -> Boolean {
    override operator fun invoke(status: OrderTrackerStatus): Boolean {
        return status == OrderTrackerStatus.PICKUP_ACCEPTED || status == OrderTrackerStatus.PICKUP_ADVANCED_ACCEPTED
    }
}
