/*
 * Declares one operation that forces an order history refresh.
 */
package ca.lorsazo.customer.orderreview.api.data.provider

interface INetworkLoadManager {
    fun forceRefreshOrderHistory()
}
