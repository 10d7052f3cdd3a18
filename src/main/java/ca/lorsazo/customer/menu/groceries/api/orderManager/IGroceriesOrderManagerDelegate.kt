/*
 * Declares a single operation the groceries menu uses to clear the cart.
 */
package ca.lorsazo.customer.menu.groceries.api.orderManager

interface IGroceriesOrderManagerDelegate {
    fun clearCart()
}
