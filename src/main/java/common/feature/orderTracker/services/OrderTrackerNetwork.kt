/*
 * Declares the remote calls for order tracking: tracking data, an animation for an order and
 * restaurant, direction paths from an origin to a destination through waypoints, Pusher channel
 * authorization, confirming responsibility, and cancelling an order. Each returns a Reaktive
 * Single of Either. The left side is NetworkError except for cancelOrder, which uses
 * OrderCancellationError, and the last two carry Unit on success.
 */
package common.feature.orderTracker.services

import common.feature.orderTracker.model.DirectionPaths
import common.feature.orderTracker.model.OrderCancellationError
import common.feature.orderTracker.model.OrderTrackerAnimation
import common.feature.orderTracker.model.OrderTrackerData
import common.feature.orderTracker.model.PusherAuth
import common.model.Coordinates
import kttp.NetworkError
import types.Either
import com.badoo.reaktive.single.Single

interface OrderTrackerNetwork {

    fun getTrackingState(
        orderNumber: String
    ): Single<Either<NetworkError, OrderTrackerData>>

    fun getOrderTrackerAnimation(
        orderId: String,
        restaurantId: String
    ): Single<Either<NetworkError, OrderTrackerAnimation>>

    fun getDirectionPaths(
        orderNumber: String,
        origin: Coordinates,
        destination: Coordinates,
        waypoints: List<Coordinates>
    ): Single<Either<NetworkError, List<DirectionPaths>>>

    fun authorizePusher(
        orderNumber: String,
        channelName: String,
        socketId: String
    ): Single<Either<NetworkError, PusherAuth>>

    fun confirmResponsibility(orderNumber: String): Single<Either<NetworkError, Unit>>

    fun cancelOrder(orderId: String): Single<Either<OrderCancellationError, Unit>>
}
