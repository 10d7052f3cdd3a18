/*
 * Order-manager hooks for checking a partner change and emptying the cart.
 */
package ca.lorsazo.customer.menu.groceries.concrete.orderManager

interface IGroceriesOrderManagerDelegate {
    fun changingPartner(partnerId: String): Boolean
    fun clearCart()
}
