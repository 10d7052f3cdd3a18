/*
 * Sealed set of row kinds a cart list can show, each carrying only the values that row needs.
 */
package ca.lorsazo.customer.view

import ca.lorsazo.customer.model.OrderItem

sealed class CartRows {
    data class FreeDelivery(val amountAwayFromFreeDelivery: Long) : CartRows()
    data class RAFOffer(val referralAmountLeft: Long, val referralValue: Long) : CartRows()
    data class OrderItems(val item: OrderItem, val restaurantId: String, val showInstructions: Boolean) : CartRows()
}
