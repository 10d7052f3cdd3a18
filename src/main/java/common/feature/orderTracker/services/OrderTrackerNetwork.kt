package common.feature.orderTracker.services

import com.badoo.reaktive.single.Single
import common.feature.orderTracker.model.OrderTrackerEvent
import common.model.Coordinates

/**
 * Most calls declare a nullable event, so subscribers must handle a null success value.
 */
interface OrderTrackerNetwork {

    fun getTrackingState(
        orderNumber: String
    ): Single<OrderTrackerEvent>

    /**
     * restaurantId is optional and may be passed as null.
     */
    fun getOrderTrackerAnimation(
        orderId: String,
        restaurantId: String?
    ): Single<OrderTrackerEvent>

    /**
     * Waypoints may be an empty list.
     */
    fun getDirectionPaths(
        orderNumber: String,
        origin: Coordinates,
        destination: Coordinates,
        waypoints: List<Coordinates>
    ): Single<OrderTrackerEvent?>

    fun authorizePusher(
        orderNumber: String,
        channelName: String,
        socketId: String
    ): Single<OrderTrackerEvent?>

    fun confirmResponsibility(orderNumber: String): Single<OrderTrackerEvent?>

    fun cancelOrder(orderId: String): Single<OrderTrackerEvent?>
}
