/*
 * Callbacks a cart row fires with its order item, to open it or remove it.
 */
package ca.lorsazo.customer.features.cart.ui.cart.listener

import ca.lorsazo.customer.features.order.model.OrderItem

interface OnRowItemClickListener {
    fun onRowItemClicked(orderItem: OrderItem)
    /**
     * offerId defaults to null, so callers removing an item tied to no offer may omit it.
     */
    fun onItemRemovedClicked(orderItem: OrderItem, offerId: String? = null)
}
