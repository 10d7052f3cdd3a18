/*
 * A compact checkout order-item row with optional line items, instructions and discount, which
 * reports ORDER_ITEM's ordinal as its view type.
 */
package ca.lorsazo.customer.ui.adapters

import arrow.core.Option

data class OrderItemCompactViewStub(
    val quantity: String,
    val name: String,
    val lineItems: Option<String>,
    val price: String,
    val specialInstructions: Option<String>,
    val discount: Option<String>,
    var showDivider: Boolean = false) : CheckoutOrderDetailListItem() {
    override fun viewType() = ViewType.ORDER_ITEM.ordinal
}
