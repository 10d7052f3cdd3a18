/*
 * Declares calls for restaurant-funded offers: an Observable of the offer modal's free item
 * parameters, Single calls that update a cart's offer info or record a modal display, and
 * synchronous lookups of an item's offer tag and minimum amount.
 */
package ca.lorsazo.customer.features.restaurants.data

import arrow.core.Either
import arrow.core.Option
import io.reactivex.Observable
import io.reactivex.Single
import ca.lorsazo.customer.features.cart.model.Cart
import ca.lorsazo.customer.features.freeitems.ui.FreeItemParams
import ca.lorsazo.customer.features.restaurantoffers.model.RestaurantFundedOffers
import kttp.NetworkError

interface RfoAndroidService {

    fun rfoModal(restaurantIdOpt: Option<String>): Observable<Option<FreeItemParams>>

    /**
     * Failures come back as Left(NetworkError) inside the Single's value.
     */
    fun updateOfferInfo(
        isRejected: Boolean,
        specialInstructions: String?,
        restaurantId: String,
        cartId: String?,
        offerId: String?
    ): Single<Either<NetworkError, Cart>>

    /**
     * Both lookups take the calculated offers as an Option, so callers pass None when none exist,
     * and return an Option.
     */
    fun getItemOfferTag(
        itemId: String,
        calculatedRestaurantOffers: Option<RestaurantFundedOffers>,
        restaurantId: String
    ): Option<String>

    fun getMenuItemOfferMinimumAmount(
        itemId: String,
        calculatedRestaurantOffers: Option<RestaurantFundedOffers>,
        restaurantId: String
    ): Option<Long>

    fun modalDisplayed(
        offerId: String,
        cartId: String
    ): Single<Unit>
}
