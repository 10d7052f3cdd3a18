/*
 * Cart row model holding how far the cart is from free delivery.
 */
package ca.lorsazo.customer.features.cart.ui.cart.model

data class AwayFromFreeDeliveryModel(
    val amountAwayFromFreeDelivery: Long,
) : CartViewHolderModels()
