/*
 * Converts a serialized list of free-item offers to CartRestaurantFundedOffers, mapping each entry
 * through its toModel in order.
 */
package common.feature.cart.json

import common.model.CartRestaurantFundedOffers
import kotlinx.serialization.Serializable

@Serializable
data class CartRestaurantFundedOffersJson(
    val freeItems: List<CartRfoOffersJson>
) {
    fun toModel() =
        CartRestaurantFundedOffers(
            freeItems.map { it.toModel() }
        )
}
