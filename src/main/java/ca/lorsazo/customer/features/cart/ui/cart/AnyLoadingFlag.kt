package ca.lorsazo.customer.features.cart.ui.cart

// filter for loading pair. Checks whether to show loaded cart, or loading screen state

internal object AnyLoadingFlag : (Pair<Boolean, Boolean>) -> Boolean {
    /**
     * True while either the cart or the checkout is loading; false only when both are done.
     */
    override fun invoke(loadingState: Pair<Boolean, Boolean>): Boolean =
        loadingState.let { (cartLoading, checkoutLoading) ->
            cartLoading || checkoutLoading
        }
}
