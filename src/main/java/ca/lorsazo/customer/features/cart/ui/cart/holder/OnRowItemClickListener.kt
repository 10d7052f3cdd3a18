/*
 * Callback a cart row calls with its OrderItem on a tap or on a removal request.
 */
package ca.lorsazo.customer.features.cart.ui.cart.holder

import com.lorretor.lorsazo_android.model.OrderItem

interface OnRowItemClickListener {
    fun onRowItemClicked(orderItem: OrderItem)
    fun onItemRemovedClicked(orderItem: OrderItem, offerId: String? = null)
}
