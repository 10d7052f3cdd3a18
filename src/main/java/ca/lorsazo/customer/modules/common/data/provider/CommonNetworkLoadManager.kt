/*
 * Adapts the app's NetworkLoadManager to the order-review INetworkLoadManager interface,
 * forwarding forceRefreshOrderHistory unchanged with no extra logic or state.
 */
package ca.lorsazo.customer.modules.common.data.provider

import ca.lorsazo.customer.orderreview.api.data.provider.INetworkLoadManager
import ca.lorsazo.customer.services.network.NetworkLoadManager

class CommonNetworkLoadManager(
  private val networkLoadManager: NetworkLoadManager,
) : INetworkLoadManager {
  override fun forceRefreshOrderHistory() {
    networkLoadManager.forceRefreshOrderHistory()
  }
}
