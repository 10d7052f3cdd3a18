package ca.lorsazo.customer.features.restaurants.data

import arrow.core.Either
import arrow.core.Option
import io.reactivex.Observable
import io.reactivex.Single

interface RfoAndroidService {

    /**
     * The restaurant id is optional, and each emission is an Option.
     */
    fun rfoModal(restaurantIdOpt: Option<String>): Observable<Option<RfoModalResponseDto>>

    /**
     * Failures come back as Left(ApiFailure) inside the Single's value.
     */
    fun updateOfferInfo(
        isRejected: Boolean,
        specialInstructions: String,
        restaurantId: String,
        cartId: String,
        offerId: String
    ): Single<Either<ApiFailure, Unit>>

    fun getItemOfferTag(
        itemId: String,
        calculatedRestaurantOffers: Option<List<ItemOffer>>,
        restaurantId: String
    ): Option<String>

    fun getMenuItemOfferMinimumAmount(
        itemId: String,
        calculatedRestaurantOffers: Option<List<ItemOffer>>,
        restaurantId: String
    ): Option<Int>

    fun modalDisplayed(
        offerId: String,
        cartId: String
    ): Single<Unit>
}
