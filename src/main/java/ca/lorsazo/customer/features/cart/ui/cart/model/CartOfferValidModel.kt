/*
 * Row data for the valid-offer message, tagged with view type code 3.
 */
package ca.lorsazo.customer.features.cart.ui.cart.model

data class CartOfferValidModel(
    val referralAmountLeft: Long,
    val referralValue: Long
) : CartViewHolderModels(CartViewHolderViewType.CART_OFFER_VALID.viewType)
