/*
 * True when the cart has at least one line item; CartSingleMapper filters with it.
 */
package ca.lorsazo.customer.services

import ca.lorsazo.customer.model.Cart

internal object HasLineItems : (Cart) -> Boolean {
    override fun invoke(cart: Cart): Boolean {
        return !cart.lineItems.isEmpty()
    }
}
