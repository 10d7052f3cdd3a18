package ca.lorsazo.customer.features.cart.ui.cart.model

/**
 * Sealed, so a when over cart row models can be exhaustive.
 */
sealed class CartViewHolderModels {

}
