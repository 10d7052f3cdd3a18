/*
 * Cart row model pairing an order item with its free flag and the listener for its row clicks.
 */
package ca.lorsazo.customer.features.cart.ui.cart.model

import ca.lorsazo.customer.features.cart.ui.cart.listener.OnRowItemClickListener

/**
 * This class shares the simple name OrderItem with the order model, so the field uses the fully
 * qualified type.
 */
data class OrderItem(
    val orderItem: ca.lorsazo.customer.features.order.model.OrderItem,
    val isFreeItem: Boolean,
    val onRowItemClickListener: OnRowItemClickListener
) : CartViewHolderModels()
