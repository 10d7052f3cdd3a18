/*
 * Implements the analytics bridge for promotion tracking by handing each payload to
 * GatewayRestaurant, so the analytics module depends only on the bridge interface. The returned
 * Single carries either a NetworkError or Unit, passed through unchanged.
 */
package ca.lorsazo.customer.bridge.analytics

import arrow.core.Either
import ca.lorsazo.customer.analytics.bridge.AnalyticsGatewayRestaurantBridge
import ca.lorsazo.customer.analytics.payloads.SkipAnalyticsPayload
import ca.lorsazo.customer.services.network.GatewayRestaurant
import ca.lorsazo.customer.network.model.NetworkError
import io.reactivex.Single

class AnalyticsGatewayRestaurantBridgeImpl(
    private val gatewayRestaurant: GatewayRestaurant
) : AnalyticsGatewayRestaurantBridge {
    /**
     * This is pure delegation.
     */
    override fun trackPromotionEvent(payload: SkipAnalyticsPayload): Single<Either<NetworkError, Unit>> =
        gatewayRestaurant.trackPromotionEvent(payload)
}
