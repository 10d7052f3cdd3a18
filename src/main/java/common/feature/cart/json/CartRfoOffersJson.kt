/*
 * Decodes one cart offer with kotlinx.serialization and maps it to the CartRfoOffers model.
 */
package common.feature.cart.json

import common.model.CartRfoOffers
import kotlinx.serialization.Serializable

@Serializable
data class CartRfoOffersJson(
    val offerId: String,
    val menuItemId: String,
    val specialInstructions: String?,
    val isRejected: Boolean,
    val isApplied: Boolean,
    val orderMinimum: Long,
    val menuItemName: String,
    val appliedToLineItemId: String?,
    val remainderToQualify: Long?
) {
    /**
     * Arguments are positional, so their order must match the CartRfoOffers constructor's
     * parameter order.
     */
    fun toModel() = CartRfoOffers(
        offerId, menuItemId, specialInstructions, isRejected, isApplied, orderMinimum, menuItemName,
        appliedToLineItemId, remainderToQualify
    )
}
