/*
 * Discards a cart, turning each emitted cart into a bare Unit.
 */
package ca.lorsazo.customer.features.cart.ui.cart

import ca.lorsazo.customer.features.cart.model.Cart

// Ignores the cart

internal object IgnoreCart : (Cart) -> Unit {
    override fun invoke(cart: Cart) = Unit
}
