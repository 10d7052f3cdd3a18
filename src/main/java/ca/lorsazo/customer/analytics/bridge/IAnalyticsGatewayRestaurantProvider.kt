/*
 * Sends a promotion analytics payload and emits one result: either a NetworkError or Unit on
 * success.
 */
package ca.lorsazo.customer.analytics.bridge

import arrow.core.Either
import ca.lorsazo.customer.network.model.NetworkError

import ca.lorsazo.customer.analytics.payloads.SkipAnalyticsPayload

import io.reactivex.Single

interface IAnalyticsGatewayRestaurantProvider {

    fun trackPromotionEvent(payload: SkipAnalyticsPayload): Single<Either<NetworkError, Unit>>
}
