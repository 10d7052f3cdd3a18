/*
 * Row data for a free item linked to an offer, tagged with view type code 0; its listener receives
 * the row's OrderItem.
 */
package ca.lorsazo.customer.features.cart.ui.cart.model

import ca.lorsazo.customer.features.cart.ui.cart.holder.OnRowItemClickListener
import com.lorretor.lorsazo_android.model.OrderItem

data class CartFreeItemModel(
    val orderItem: OrderItem,
    val offerId: String,
    val onRowItemClickListener: OnRowItemClickListener
) : CartViewHolderModels(CartViewHolderViewType.FREE_ITEM.viewType)
