/*
 * Wraps each offer in a sealed row type, so the adapter can match an item to its view holder. Only
 * free-item rows carry extra display data.
 */
package ca.lorsazo.customer.features.restaurantoffers.adapters

import ca.lorsazo.customer.features.restaurantoffers.model.RfoOffers

sealed class RestaurantOffersListItem(open val offer: RfoOffers) {

    data class FreeItem(
        override val offer: RfoOffers,
        val itemName: String,
        val imageUrl: String?,
        val regularPriceCents: Long
    ) : RestaurantOffersListItem(offer)

    data class RfbOffer(override val offer: RfoOffers) : RestaurantOffersListItem(offer)

    data class FlatDiscountOffer(override val offer: RfoOffers) : RestaurantOffersListItem(offer)
}
