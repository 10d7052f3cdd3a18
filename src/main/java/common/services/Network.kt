/*
 * Callback-based calls that authorise a Pusher channel and fetch an order's tracking state, each
 * returning NetworkError or the value.
 */
package common.services

import common.datatypes.Either
import common.model.OrderTrackerData

interface Network {
    object NetworkError

    fun authorizePusher(orderNumber: String, channelName: String, socketId: String, callback: (Either<NetworkError, String>) -> Unit)
    fun getTrackingState(orderNumber: String, callback: (Either<NetworkError, OrderTrackerData>) -> Unit)
}
