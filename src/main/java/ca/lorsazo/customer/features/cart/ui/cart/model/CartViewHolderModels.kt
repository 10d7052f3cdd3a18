package ca.lorsazo.customer.features.cart.ui.cart.model

/**
 * Sealed, so a when over cart row models can be exhaustive. viewType is the row's
 * CartViewHolderViewType for the recycler adapter; rows drawn by Compose leave it unset (-1).
 */
sealed class CartViewHolderModels(val viewType: Int = -1)
