package ca.lorsazo.customer.features.cart.ui.cart

// invert the second item in the pair

internal object NegateSecondPair : (Pair<*, Boolean>) -> Boolean {
    /**
     * Returns true only when the second element is false; the first is ignored.
     */
    override fun invoke(it: Pair<*, Boolean>): Boolean =
        !it.second
}
