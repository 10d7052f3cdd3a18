/*
 * Reads the cart's highlight-savings details and substitutes a default-constructed
 * HighlightSavingsDetails when the cart has none, so the result is never null.
 */
package ca.lorsazo.customer.features.cart.ui.cart.ui

import ca.lorsazo.customer.cart.api.domain.model.HighlightSavingsDetails
import ca.lorsazo.customer.features.cart.model.Cart

internal object HighlightSavingsSelector : (Cart) -> HighlightSavingsDetails {
    override fun invoke(it: Cart) = it.highlightSavingsDetails ?: HighlightSavingsDetails()
}
