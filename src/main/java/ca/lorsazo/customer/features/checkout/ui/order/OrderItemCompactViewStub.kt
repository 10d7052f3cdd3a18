/*
 * Holds preformatted strings for one order item row in the checkout detail list. Optional parts
 * use Option instead of null. showDivider is a var, so it can be changed after the row is built.
 */
package ca.lorsazo.customer.features.checkout.ui.order

import arrow.core.Option
import ca.lorsazo.customer.features.checkout.model.ViewType

data class OrderItemCompactViewStub(val quantity: String, val name: String, val lineItems: Option<String>,
                                    val price: String, val specialInstructions: Option<String>, val discount: Option<String>,
                                    val isFreeItem: Boolean, val titleColor: Int, val remainingPrice: String,
                                    var showDivider: Boolean = false) : CheckoutOrderDetailListItem() {
    override fun viewType(): Int = ViewType.ORDER_ITEM.ordinal
}
