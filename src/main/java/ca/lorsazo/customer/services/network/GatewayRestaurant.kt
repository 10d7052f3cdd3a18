/*
 * Sends a promotion analytics event and reports any failure as a NetworkError on the Left side.
 */
package ca.lorsazo.customer.services.network

import arrow.core.Either
import ca.lorsazo.customer.network.model.NetworkError
import ca.lorsazo.customer.analytics.payloads.SkipAnalyticsPayload
import io.reactivex.Single

interface GatewayRestaurant {
    fun trackPromotionEvent(payload: SkipAnalyticsPayload): Single<Either<NetworkError, Unit>>
}
