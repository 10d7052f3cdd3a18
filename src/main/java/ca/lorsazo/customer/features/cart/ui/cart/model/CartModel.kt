/*
 * Row data for a regular cart item, tagged with view type code 4; it carries an isFreeItem flag in
 * place of the offerId that CartFreeItemModel holds.
 */
package ca.lorsazo.customer.features.cart.ui.cart.model

import ca.lorsazo.customer.features.cart.ui.cart.holder.OnRowItemClickListener
import com.lorretor.lorsazo_android.model.OrderItem

data class CartModel(
    val orderItem: OrderItem,
    val isFreeItem: Boolean,
    val onRowItemClickListener: OnRowItemClickListener
) : CartViewHolderModels(CartViewHolderViewType.CART_ITEM.viewType)
