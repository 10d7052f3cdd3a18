/*
 * Declares offer network calls: fetching a restaurant's offers, and sending an offer's rejection
 * flag and instructions for a cart, which yields an error or cart JSON.
 */
package common.services.rfo

import com.badoo.reaktive.single.Single
import common.feature.cart.json.CartJson
import kttp.NetworkError
import types.Either

interface RfoNetwork {

    fun getOffersFromRestaurant(restaurantId: String): Single<*>

    fun putOfferInfo(
        isRejected: Boolean,
        specialInstructions: String,
        restaurantId: String,
        cartId: String,
        offerId: String
    ): Single<Either<NetworkError, CartJson>>
}
