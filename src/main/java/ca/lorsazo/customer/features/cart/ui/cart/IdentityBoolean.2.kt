package ca.lorsazo.customer.features.cart.ui.cart

// Map the Boolean value to its identity

internal object IdentityBoolean : (Boolean) -> Boolean {
    /**
     * The input comes back unchanged, so as a predicate it keeps only true values.
     */
    override fun invoke(show: Boolean): Boolean =
        show
}
