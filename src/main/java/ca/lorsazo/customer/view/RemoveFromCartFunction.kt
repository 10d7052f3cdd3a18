/*
 * Exposes the order manager's removeFromCart as a function, so passing an order item removes it
 * from the cart.
 */
package ca.lorsazo.customer.view

import ca.lorsazo.customer.services.OrderManager

import com.lorretor.lorsazo_android.model.OrderItem

internal class RemoveFromCartFunction(
    private val manager: OrderManager
) : (OrderItem) -> Unit {
    override fun invoke(p1: OrderItem) = manager.removeFromCart(p1)
}
