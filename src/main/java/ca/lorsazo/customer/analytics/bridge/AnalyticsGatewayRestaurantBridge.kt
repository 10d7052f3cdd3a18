/*
 * Sends a promotion payload; the Single yields either a NetworkError or Unit on success.
 */
package ca.lorsazo.customer.analytics.bridge

import arrow.core.Either
import ca.lorsazo.customer.analytics.payloads.SkipAnalyticsPayload
import ca.lorsazo.customer.network.model.NetworkError
import io.reactivex.Single

interface AnalyticsGatewayRestaurantBridge {

    fun trackPromotionEvent(payload: SkipAnalyticsPayload): Single<Either<NetworkError, Unit>>
}
