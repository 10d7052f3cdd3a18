/*
 * Groups delivery statuses into two fixed lists that mark how far an order has progressed.
 */
package common.feature.orderTracker.services

import common.feature.orderTracker.model.DeliveryStatus

object OrderTrackerStateUtils {
    internal val interactingWithOrder = listOf(
        DeliveryStatus.IN_TRANSIT_TO_RESTAURANT,
        DeliveryStatus.PARKED_AT_RESTAURANT,
        DeliveryStatus.COLLECTED,
        DeliveryStatus.IN_TRANSIT_TO_CUSTOMER,
        DeliveryStatus.PARKED_AT_CUSTOMER,
        DeliveryStatus.DELIVERED
    )

    /**
     * Subset of interactingWithOrder starting at COLLECTED, leaving out both restaurant-side
     * statuses.
     */
    internal val orderCollected = listOf(
        DeliveryStatus.COLLECTED,
        DeliveryStatus.IN_TRANSIT_TO_CUSTOMER,
        DeliveryStatus.PARKED_AT_CUSTOMER,
        DeliveryStatus.DELIVERED
    )
}
