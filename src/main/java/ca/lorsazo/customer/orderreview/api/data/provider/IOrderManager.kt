/*
 * Declares a single cart-clearing operation for order review callers.
 */
package ca.lorsazo.customer.orderreview.api.data.provider

interface IOrderManager {
    fun clearCart()
}
