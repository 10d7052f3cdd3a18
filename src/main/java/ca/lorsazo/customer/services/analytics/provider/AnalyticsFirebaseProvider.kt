/*
 * Supplies a fixed set of six event names that the analytics bridge treats as session data events.
 */
package ca.lorsazo.customer.services.analytics.provider

import ca.lorsazo.customer.analytics.bridge.IAnalyticsFirebaseProvider

class AnalyticsFirebaseProvider : IAnalyticsFirebaseProvider {
  override fun getSessionDataEvents(): Set<String> {
    return setOf(
      "CartInteraction",
      "Checkout",
      "RestaurantClick",
      "Transaction",
      "ViewMenu",
      "ViewSearch"
    )
  }
}
