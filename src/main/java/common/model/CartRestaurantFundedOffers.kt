/*
 * Wraps a list of free-item offers in an immutable value.
 */
package common.model

data class CartRestaurantFundedOffers(val freeItems: List<CartRfoOffers>)
