/*
 * Creates an OrderTracker for the given order number.
 */
package common.services

interface OrderTrackerFactory {
    fun trackOrder(orderNumber: String): OrderTracker
}
