/*
 * Maps a cart to its highlight savings details, or to a default-constructed
 * HighlightSavingsDetails when the cart has none.
 */
package ca.lorsazo.customer.features.checkout.ui

import ca.lorsazo.customer.cart.api.domain.model.HighlightSavingsDetails
import ca.lorsazo.customer.features.cart.model.Cart

private object SavingsSubscription : (Cart) -> HighlightSavingsDetails {
    override fun invoke(cart: Cart) = cart.highlightSavingsDetails ?: HighlightSavingsDetails()
}
