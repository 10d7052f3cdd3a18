/*
 * Data class for one offer tied to a menu item, with applied or rejected flags and order-minimum
 * amounts.
 */
package ca.lorsazo.customer.cart.api.domain.model

data class CartOffer(
    val offerId: String,
    val menuItemId: String,
    val specialInstructions: String?,
    val isRejected: Boolean,

    val isApplied: Boolean,
    val orderMinimum: Long,
    val menuItemName: String,
    val appliedToLineItemId: String?,
    val remainderToQualify: Long,
)
