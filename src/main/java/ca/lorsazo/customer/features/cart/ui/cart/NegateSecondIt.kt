package ca.lorsazo.customer.features.cart.ui.cart

// invert the boolean in the pair

internal object NegateSecondIt : (Pair<*, Boolean>) -> Boolean {
    /**
     * The first element is ignored, so true becomes false and false becomes true.
     */
    override fun invoke(it: Pair<*, Boolean>): Boolean =
        !it.second
}
