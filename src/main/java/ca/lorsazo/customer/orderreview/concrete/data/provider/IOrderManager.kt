/*
 * Single-method contract that lets review code clear the shopping cart.
 */
package ca.lorsazo.customer.orderreview.concrete.data.provider

interface IOrderManager {
    fun clearCart()
}
