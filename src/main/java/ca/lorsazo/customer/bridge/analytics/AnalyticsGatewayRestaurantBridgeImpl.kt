package ca.lorsazo.customer.bridge.analytics

import arrow.core.Either
import ca.lorsazo.customer.analytics.bridge.AnalyticsGatewayRestaurantBridge
import ca.lorsazo.customer.analytics.payloads.SkipAnalyticsPayload
import ca.lorsazo.customer.services.network.GatewayRestaurant
import io.reactivex.Single

class AnalyticsGatewayRestaurantBridgeImpl(
    private val gatewayRestaurant: GatewayRestaurant
) : AnalyticsGatewayRestaurantBridge {
    /**
     * This is pure delegation. The star-projected Either leaves callers unable to rely on the left
     * or right types.
     */
    override fun trackPromotionEvent(payload: SkipAnalyticsPayload): Single<Either<*, *>> =
        gatewayRestaurant.trackPromotionEvent(payload)
}
