/*
 * Holds one offer's state in a cart: rejected or applied flags, minimum amount and optional
 * remaining amount to qualify.
 */
package common.model

data class CartRfoOffers(
	val offerId: String,
	val menuItemId: String,
	val specialInstructions: String?,
	val isRejected: Boolean,
	val isApplied: Boolean,
	val orderMinimum: Long,
	val menuItemName: String,
	val appliedToLineItemId: String?,
	val remainderToQualify: Long?
)
