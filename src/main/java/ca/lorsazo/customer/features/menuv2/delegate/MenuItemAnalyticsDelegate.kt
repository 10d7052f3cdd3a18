/*
 * Turns menu item actions into analytics events. An add-to-cart click is tracked with its
 * restaurant id, and a cart update is tracked as a fixed event that carries no data.
 */
package ca.lorsazo.customer.features.menuv2.delegate

import ca.lorsazo.customer.analytics.Analytics
import ca.lorsazo.customer.analytics.events.MenuItemEvents
import ca.lorsazo.customer.concrete.menuItem.delegate.IMenuItemAnalyticsDelegate

class MenuItemAnalyticsDelegate(
    private val analytics: Analytics
): IMenuItemAnalyticsDelegate {
    override fun onAddToCartClicked(restaurantId: String) {
        analytics.trackEvent(MenuItemEvents.AddToCartClicked(
            restaurantId = restaurantId
        ))
    }

    override fun onCartUpdated() {
        analytics.trackEvent(MenuItemEvents.CartUpdated)
    }
}
