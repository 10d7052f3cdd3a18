package common.feature.orderTracker.usecases

import com.badoo.reaktive.single.Single
import common.feature.orderTracker.model.OrderTrackerAnimation
import kttp.NetworkError
import types.Either

/**
 * OrderTrackerConfirmationAnimation
 * common

 * Interface representing the application methods that the use case requires to obtain
 * the animations for the Order Tracker.
 */
fun interface OrderTrackerAnimationNetwork {

    /**
     * Returns a Single fetching the animation properties for current order.
     *
     * @param orderId Order identifier.
     * @param restaurantId Restaurant identifier.
     * @return Single
     */
    fun get(orderId: String, restaurantId: String): Single<Either<NetworkError, OrderTrackerAnimation>>
}
