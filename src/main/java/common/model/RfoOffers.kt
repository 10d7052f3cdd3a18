/*
 * Immutable offer record tying an offer id to a restaurant, a menu item and an order minimum.
 */
package common.model

data class RfoOffers(
    val offerId: String,
    val restaurantId: String,
    val menuItemId: String,
    val orderMinimum: Long,
)
