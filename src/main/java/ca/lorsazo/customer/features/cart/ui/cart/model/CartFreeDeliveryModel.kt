/*
 * Row data for the free-delivery block, tagged with view type code 2.
 */
package ca.lorsazo.customer.features.cart.ui.cart.model

data class CartFreeDeliveryModel(
    val amountAwayFromFreeDelivery: Long,
    val hasDeliveryPass: Boolean
) : CartViewHolderModels(CartViewHolderViewType.FREE_DELIVERY.viewType)
