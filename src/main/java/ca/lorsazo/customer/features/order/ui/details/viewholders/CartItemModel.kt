/*
 * Wraps one purchased item and a flag marking it free as a cart-item row for the order details
 * list.
 */
package ca.lorsazo.customer.features.order.ui.details.viewholders

import ca.lorsazo.customer.features.checkout.model.PurchaseItem

data class CartItemModel(val orderItem: PurchaseItem, val isFreeItem: Boolean) : OrderTrackerDetailsModels(
        viewType = OrderDetailsViewType.CART_ITEM.viewType
)
