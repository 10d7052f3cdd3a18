package common.feature.orderTracker.services

import common.feature.orderTracker.model.DirectionPaths
import common.feature.orderTracker.model.OrderCancellationError
import common.feature.orderTracker.model.OrderTrackerAnimation
import common.feature.orderTracker.model.OrderTrackerData
import common.feature.orderTracker.model.PusherAuth
import common.model.Coordinates
import kttp.NetworkError
import types.BIO

/**
 * Most calls declare a nullable event, so subscribers must handle a null success value.
 */
interface OrderTrackerNetwork {

    fun getTrackingState(
        orderNumber: String
    ): BIO<NetworkError, OrderTrackerData>

    /**
     * restaurantId is optional and may be passed as null.
     */
    fun getOrderTrackerAnimation(
        orderId: String,
        restaurantId: String
    ): BIO<NetworkError, OrderTrackerAnimation>

    /**
     * Waypoints may be an empty list.
     */
    fun getDirectionPaths(
        orderNumber: String,
        origin: Coordinates,
        destination: Coordinates,
        waypoints: List<Coordinates>
    ): BIO<NetworkError, List<DirectionPaths>>

    fun authorizePusher(
        orderNumber: String,
        channelName: String,
        socketId: String
    ): BIO<NetworkError, PusherAuth>

    fun confirmResponsibility(orderNumber: String): BIO<NetworkError, Unit>

    fun cancelOrder(orderId: String): BIO<OrderCancellationError, Unit>
}
