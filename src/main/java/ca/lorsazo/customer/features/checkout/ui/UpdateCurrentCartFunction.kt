/*
 * Wraps OrderManager.updateCurrentCart as a (Cart) -> Unit function that passes each cart straight
 * to the given manager.
 */
package ca.lorsazo.customer.features.checkout.ui

import ca.lorsazo.customer.features.cart.model.Cart
import ca.lorsazo.customer.features.order.data.OrderManager

private class UpdateCurrentCartFunction(private val receiver: OrderManager) : (Cart) -> Unit {
    override fun invoke(cart: Cart) = receiver.updateCurrentCart(cart)
}
