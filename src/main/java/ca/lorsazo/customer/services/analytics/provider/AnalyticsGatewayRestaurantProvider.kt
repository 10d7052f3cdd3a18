/*
 * Connects the analytics bridge's promotion tracking to the network gateway. Each payload is
 * passed straight through, and the gateway's Single of either a network error or success is
 * returned unchanged.
 */
package ca.lorsazo.customer.services.analytics.provider

import arrow.core.Either
import ca.lorsazo.customer.network.model.NetworkError
import ca.lorsazo.customer.analytics.bridge.IAnalyticsGatewayRestaurantProvider
import ca.lorsazo.customer.analytics.payloads.SkipAnalyticsPayload
import ca.lorsazo.customer.services.network.GatewayRestaurant
import io.reactivex.Single

class AnalyticsGatewayRestaurantProvider(
  private val gatewayRestaurant: GatewayRestaurant
) : IAnalyticsGatewayRestaurantProvider {

  override fun trackPromotionEvent(payload: SkipAnalyticsPayload): Single<Either<NetworkError, Unit>> =
    gatewayRestaurant.trackPromotionEvent(payload)

}
