/*
 * Declares offer helpers for menus and carts: banner text, per-item minimums and tags taken from a
 * RestaurantFundedOffers set, offers joined with menu item names, and an offer accept or reject
 * call returning a Cart.
 */
package common.services.rfo

import com.badoo.reaktive.single.SingleWrapper
import common.model.Cart
import common.model.RestaurantFundedOffers
import common.model.RestaurantWithMenu
import common.model.RfoOfferType
import common.model.RfoOffers
import common.model.RfoOffersResponse
import kttp.NetworkError
import types.Either

interface RfoService {
    fun getRfoBannerStep4(offerMinimum: Long, isFreeItem: Boolean): String

    /**
     * In the implementation this returns null when the item has no free-item offer at that
     * restaurant.
     */
    fun getMenuItemOfferMinimumAmount(
        itemId: String,
        offers: RestaurantFundedOffers,
        restaurantId: String
    ): Long?

    fun getMenuItemOfferTag(
        itemId: String,
        offers: RestaurantFundedOffers,
        restaurantId: String
    ): String?

    fun getOfferListWithItemName(
        offers: List<RfoOffers>,
        restaurantMenu: RestaurantWithMenu,
        type: RfoOfferType
    ): List<RfoOffersResponse>

    fun putOfferInfo(
        isRejected: Boolean,
        specialInstructions: String,
        restaurantId: String,
        cartId: String,
        offerId: String
    ): SingleWrapper<Either<NetworkError, Cart>>
}
