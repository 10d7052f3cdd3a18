/*
 * Models the rows a cart list shows as one closed set: an ordered item, or a message about a free
 * item, free delivery or a referral amount.
 */
package ca.lorsazo.customer.features.cart.ui.cart

import arrow.core.Option
import ca.lorsazo.customer.features.order.model.OrderItem
import ca.lorsazo.customer.shim.order.OrderType

sealed class CartRow {

    /**
     * The offer minimum and the offer id are Options, so an item row can carry neither one.
     */
    data class OrderItemStub(
        val item: OrderItem,
        val orderType: OrderType,
        val restaurantId: String,
        val showInstructions: Boolean,
        val isFreeItem: Boolean,
        val offerMinimum: Option<Long>,
        val offerId: Option<String>
    ) : CartRow()

    data class FreeItemMessage(val amountAwayFromFreeItem: Long, val freeItemName: String) : CartRow()

    data class FreeDelivery(
        val amountAwayFromFreeDelivery: Long,
        val hasDeliveryPass: Boolean
    ) : CartRow()

    data class RAFOffer(val referralAmountLeft: Long, val referralValue: Long) : CartRow()
}
