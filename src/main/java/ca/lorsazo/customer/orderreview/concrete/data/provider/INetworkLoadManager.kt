/*
 * Single-method contract for forcing an order-history reload from review code.
 */
package ca.lorsazo.customer.orderreview.concrete.data.provider

interface INetworkLoadManager {
    fun forceRefreshOrderHistory()
}
