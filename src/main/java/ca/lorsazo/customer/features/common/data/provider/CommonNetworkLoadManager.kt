/*
 * Adapts the app's NetworkLoadManager to the order-review INetworkLoadManager interface,
 * forwarding the order-history force refresh unchanged.
 */
package ca.lorsazo.customer.features.common.data.provider

import ca.lorsazo.customer.orderreview.concrete.data.provider.INetworkLoadManager
import ca.lorsazo.customer.services.network.NetworkLoadManager

class CommonNetworkLoadManager(
    private val networkLoadManager: NetworkLoadManager
) : INetworkLoadManager {
    override fun forceRefreshOrderHistory() {
        networkLoadManager.forceRefreshOrderHistory()
    }
}
