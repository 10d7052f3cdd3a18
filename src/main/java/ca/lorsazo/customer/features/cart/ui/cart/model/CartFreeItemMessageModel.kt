/*
 * Row data for the free-item message, tagged with view type code 1.
 */
package ca.lorsazo.customer.features.cart.ui.cart.model

data class CartFreeItemMessageModel(
    val amountAwayFromFreeItem: Long,
    val freeItemName: String
) : CartViewHolderModels(CartViewHolderViewType.FREE_ITEM_MESSAGE.viewType)
