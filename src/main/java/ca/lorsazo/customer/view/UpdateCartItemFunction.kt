/*
 * Exposes the order manager's updateCartItem as a function, passing each given order item straight
 * to it.
 */
package ca.lorsazo.customer.view

import ca.lorsazo.customer.services.OrderManager

import com.lorretor.lorsazo_android.model.OrderItem

internal class UpdateCartItemFunction(
    private val manager: OrderManager
) : (OrderItem) -> Unit {
    override fun invoke(p1: OrderItem) = manager.updateCartItem(p1)
}
