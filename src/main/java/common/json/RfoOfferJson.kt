/*
 * Carries a serialized offer and maps it to the RfoOffers model, passing its four fields
 * positionally in declaration order.
 */
package common.json

import common.model.RfoOffers
import kotlinx.serialization.Serializable

@Serializable
data class RfoOfferJson(
    val offerId: String,
    val restaurantId: String,
    val menuItemId: String,
    val orderMinimum: Long
) {
    fun toModel() = RfoOffers(offerId, restaurantId, menuItemId, orderMinimum)
}
