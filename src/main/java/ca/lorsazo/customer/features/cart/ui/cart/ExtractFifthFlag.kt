package ca.lorsazo.customer.features.cart.ui.cart

import arrow.core.Tuple5

// Map the fifth boolean in the tuple

internal object ExtractFifthFlag : (Tuple5<*, *, *, *, Boolean>) -> Boolean {
    /**
     * Only the last element is read, so the first four may be any type.
     */
    override fun invoke(cartReviewState: Tuple5<*, *, *, *, Boolean>): Boolean =
        cartReviewState.e
}
