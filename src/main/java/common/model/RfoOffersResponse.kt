/*
 * Holds the same fields as RfoOffers, plus the menu item's name and its parsed RfoOfferType.
 */
package common.model

data class RfoOffersResponse(
    val offerId: String,
    val restaurantId: String,
    val menuItemId: String,
    val orderMinimum: Long,
    val menuItemName: String,
    val offerType: RfoOfferType
)
