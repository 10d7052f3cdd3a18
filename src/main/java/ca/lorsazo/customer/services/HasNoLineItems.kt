/*
 * The inverse of HasLineItems: true only when the cart's line item list is empty.
 */
package ca.lorsazo.customer.services

import ca.lorsazo.customer.model.Cart

internal object HasNoLineItems : (Cart) -> Boolean {
    override fun invoke(cart: Cart): Boolean {
        return cart.lineItems.isEmpty()
    }
}
