/*
 * Wraps a JsonHttpClient to read a restaurant's funded offers and to record a decision on one
 * offer in a cart, building each URL from the configured environment.
 */
package common.services.rfo

import com.badoo.reaktive.single.Single
import common.json.RestaurantFundedOffersJson
import common.feature.cart.json.CartJson
import common.json.RfoOfferInfoJson
import common.model.RestaurantFundedOffers
import common.services.Configuration
import common.services.Preferences
import kttp.JsonHttpClient
import kttp.NetworkError
import types.Either

internal class RfoNetworkImpl(
    private val configuration: Configuration,
    private val preferences: Preferences,
    private val httpClient: JsonHttpClient
) : RfoNetwork {

    override fun getOffersFromRestaurant(
        restaurantId: String
    ): Single<Either<NetworkError, RestaurantFundedOffers>> {
        // Reads from the gateway base URL, while putOfferInfo writes to the API base URL;
        // restaurantId goes into the path exactly as given, and the fetched JSON is turned into
        // the model with toModel.
        return httpClient
            .getJson<RestaurantFundedOffersJson>(
                url = "${configuration.environment.gatewayBaseUrl}/offers/restaurant/$restaurantId/mobile"
            )
            .map { it.toModel() }
    }

    override fun putOfferInfo(
        // request
        isRejected: Boolean,
        specialInstructions: String,
        // url
        restaurantId: String,
        cartId: String,
        offerId: String
    ): Single<Either<NetworkError, CartJson>> {
        // The rejection flag and instructions form the request body and the three ids form the
        // path; the cart response comes back as CartJson with no model conversion.
        return httpClient
            .putJson<CartJson, RfoOfferInfoJson>(
                url = "${configuration.environment.apiBaseUrl}/restaurants/$restaurantId/carts/$cartId/offers/$offerId",
                data = RfoOfferInfoJson(
                    isRejected = isRejected,
                    specialInstructions = specialInstructions
                )
            )
    }
}
