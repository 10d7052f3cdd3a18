/*
 * Cart row model for an item that an offer makes free, with the listener that gets its row clicks.
 */
package ca.lorsazo.customer.features.cart.ui.cart.model

import ca.lorsazo.customer.features.cart.ui.cart.listener.OnRowItemClickListener

data class FreeOrderItemModel(
    val orderItem: ca.lorsazo.customer.features.order.model.OrderItem,
    val offerId: String,
    val onRowItemClickListener: OnRowItemClickListener
): CartViewHolderModels()
