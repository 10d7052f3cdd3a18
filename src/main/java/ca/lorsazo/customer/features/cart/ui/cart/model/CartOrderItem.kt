/*
 * Holds one order item with the cart context a row needs: order type, restaurant, whether
 * instructions show, and its free-offer details.
 */
package ca.lorsazo.customer.features.cart.ui.cart.model

import arrow.core.Option
import ca.lorsazo.customer.shim.order.OrderType

data class CartOrderItem(
    val item: ca.lorsazo.customer.features.order.model.OrderItem,
    val orderType: OrderType,
    val restaurantId: String,
    val showInstructions: Boolean,
    val isFreeItem: Boolean,
    val offerMinimum: Option<Long?>,
    val offerId: Option<String?>,
)
